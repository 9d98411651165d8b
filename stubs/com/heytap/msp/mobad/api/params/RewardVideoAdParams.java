// Stand-in for the HeyTap ad SDK's load parameters. The stand-in ad loads at once, so no
// timeout applies and the value is not kept.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams
{
    public static class Builder
    {
        public Builder setFetchTimeout(long fetchTimeout)
        {
            return this;
        }

        public RewardVideoAdParams build()
        {
            return new RewardVideoAdParams();
        }
    }
}

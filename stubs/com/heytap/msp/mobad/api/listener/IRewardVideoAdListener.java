// Stand-in for the HeyTap ad SDK: the callbacks that the app overrides.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener
{
    void onAdSuccess();

    @Deprecated
    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playTime);

    void onAdClick(long playTime);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... args);
}

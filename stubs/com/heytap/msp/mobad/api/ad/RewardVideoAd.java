// Stand-in for the HeyTap ad SDK's reward video: no ad service is reached. A load with a
// position id readies one ad at once, and showAd plays it through to its reward at once.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd
{
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener)
    {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params)
    {
        if (posId == null || posId.isEmpty())
        {
            listener.onAdFailed(-1, "empty posId");
            return;
        }
        ready = true;
        listener.onAdSuccess();
    }

    // 1: the reward comes when the video has played to its end.
    public int getRewardScene()
    {
        return 1;
    }

    public boolean isReady()
    {
        return ready;
    }

    public void showAd()
    {
        long start = System.currentTimeMillis();
        ready = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose((System.currentTimeMillis() - start) / 1000);
    }

    public void destroyAd()
    {
        ready = false;
    }
}

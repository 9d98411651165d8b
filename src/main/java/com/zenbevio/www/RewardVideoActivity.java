/*
 * Shows rewarded video ads and turns each earned reward into a message to the Unity game. Init
 * creates one shared ad object whose listener drives the flow. showAd records the reward kind in
 * nID and posts loadVideo to the UI thread. A successful load calls playVideo. The SDK's onReward
 * callback calls reward, which picks the Unity target and method from nID. All state is static and
 * shared, so overlapping requests share nID and the ad object.
 */
package com.zenbevio.www;

import android.os.Handler;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.zenbevio.www.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class RewardVideoActivity
{
    private static String TAG = "test RewardVideoActivity";
    private static RewardVideoAd mRewardVideoAd;
    private static String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以";
    private static String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以";
    private static String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以";
    private static String mRewardTips, REWARD_TOAST_TEXT = "完成任务、恭喜成功";
    /**
     * Reward kind from the most recent showAd call. reward maps 0 to 3 to Unity messages; any
     * other value sends no message but still shows the toast.
     */
    private static int nID;

    /**
     * Must run before showAd, because loadVideo and playVideo use mRewardVideoAd without a null
     * check.
     */
    public static void Init()
    {
        initData();
    }

    private static void destroyVideo()
    {
        if (mRewardVideoAd != null)
        {
            mRewardVideoAd.destroyAd();
        }
    }

    private static void initData()
    {
        // One ad instance and one listener are reused for every request, and each showAd loads
        // into this same object.
        mRewardVideoAd = new RewardVideoAd(/*activity=*/MainActivity.activity, /*posId=*/Constants.videoID, new IRewardVideoAdListener()
        {

            @Override
            public void onAdSuccess()
            {
                LogUtil.log(TAG, "onAdSuccess");
                // A scene value outside 1 to 3 leaves mRewardTips at its previous value.
                switch (mRewardVideoAd.getRewardScene())
                {
                    case 1:
                        mRewardTips = REWARD_SCENE_PLAY_COMPLETE_TIPS;
                        break;
                    case 2:
                        mRewardTips = REWARD_SCENE_INSTALL_COMPLETE_TIPS;
                        break;
                    case 3:
                        mRewardTips = REWARD_SCENE_LAUNCH_APP_TIPS;
                        break;
                }
                // Because the ad is shown from the load callback, every successful load plays at
                // once.
                playVideo();
            }

            @Deprecated
            @Override
            public void onAdFailed(String msg)
            {
                LogUtil.log(TAG, "onAdFailed:" + msg);
                Toast.makeText(MainActivity.activity, "广告加载失败,请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdFailed(int code, String msg)
            {
                LogUtil.log(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
                Toast.makeText(MainActivity.activity, "广告加载失败,请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoPlayStart()
            {
                LogUtil.log(TAG, "onVideoPlayStart");
            }

            @Override
            public void onVideoPlayComplete()
            {
                LogUtil.log(TAG, "onVideoPlayComplete");
            }

            @Override
            public void onVideoPlayError(String msg)
            {
                LogUtil.log(TAG, "onVideoPlayError" + msg);
                Toast.makeText(MainActivity.activity, "广告加载失败,请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoPlayClose(long playTime)
            {
                LogUtil.log(TAG, "onVideoPlayClose，当前播放进度 = " + playTime + " 秒");
            }

            @Override
            public void onAdClick(long playTime)
            {
                LogUtil.log(TAG, "onAdClick 当前播放进度 = " + playTime + " 秒");
            }

            @Override
            public void onLandingPageOpen()
            {
                LogUtil.log(TAG, "onLandingPageOpen");
            }

            @Override
            public void onLandingPageClose()
            {
                LogUtil.log(TAG, "onLandingPageClose");
            }

            @Override
            public void onReward(Object... args)
            {
                LogUtil.log(TAG, "onReward");
                reward();
            }
        });
    }

    private static void loadVideo()
    {
        // Limits the ad fetch to 3000 ms, which is 3 seconds.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000L)
                .build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    private static void playVideo()
    {
        // If the ad is not ready, nothing is shown and nothing here reports it.
        if (mRewardVideoAd.isReady())
            mRewardVideoAd.showAd();
    }

    public static void reward()
    {
        // Only nID 0 also starts the canOpenBtn cooldown.
        if(nID == 0)
        {
            UnityPlayer.UnitySendMessage("Store_Manager", "getFreeMoney", "");
            setFreeMoney();
        }
        else if(nID == 1)
        {
            UnityPlayer.UnitySendMessage("Store_Manager", "getFreePlane", "");
        }
        else if(nID == 2)
        {
            UnityPlayer.UnitySendMessage("GameManager", "getDouble", "");
        }
        else if(nID == 3)
        {
            UnityPlayer.UnitySendMessage("GameManager", "getFreeMoney", "");
        }

        Toast.makeText(MainActivity.activity, "成功下发奖励", Toast.LENGTH_LONG).show();
    }

    public static void setFreeMoney()
    {
        // Cleared now and set back after 20000 ms. Example: rewards at 0 s and 10 s both clear the
        // flag. The first runnable sets it back at 20 s, so the second cooldown lasts only 10 s.
        MainActivity.canOpenBtn = false;
        // The no-argument Handler binds to the calling thread's Looper, so reward must run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                if(!MainActivity.canOpenBtn)
                    MainActivity.canOpenBtn = true;
            }

        }, 20000);
    }

    public static void showAd(int ID)
    {
        // Stored before the load is posted. A second call before the first reward arrives changes
        // what that earlier ad grants.
        nID = ID;
        // Posting the load to the UI thread drives the ad SDK from that thread, whatever thread
        // calls showAd.
        MainActivity.activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                loadVideo();
            }

        });
    }
}

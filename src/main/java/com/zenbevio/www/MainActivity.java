package com.zenbevio.www;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start. It has no layout: the Unity game draws the screen.
 */
public class MainActivity extends Activity
{
    public static MainActivity activity;
    // The game opens its free-money button while this is true.
    public static boolean canOpenBtn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        RewardVideoActivity.Init();
    }
}

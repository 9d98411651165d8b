package com.zenbevio.www;

public class Constants
{
    // HeyTap reward-video ad position id; a placeholder until the real one is given.
    public static String videoID = "100000";
}

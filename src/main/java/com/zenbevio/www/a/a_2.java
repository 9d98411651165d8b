package com.zenbevio.www.a;

import android.util.Log;

public class a_2
{
    public static void a(String tag, String msg)
    {
        Log.i(tag, msg);
    }
}

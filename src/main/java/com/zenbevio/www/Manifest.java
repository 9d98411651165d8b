/*
 * Holds one constant custom permission name inside a nested permission class.
 */
package com.zenbevio.www;

public final class Manifest
{
    public static final class permission
    {
        public static final String TT_PANGOLIN = "com.whjf.byfjmnjs.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
    }
}

/*
 * Caches in a static flag whether the running app is debuggable. The flag stays false until
 * checkIsDebug is called.
 */
package com.alnotor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class BuildConfigUtil {

    public static boolean isDebug = false;

    /**
     * Sets isDebug from the app's debuggable flag.
     */
    public static void checkIsDebug(Context context) {
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

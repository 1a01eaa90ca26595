package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Huawei ads SDK (not served here): logs its settings. */
public class HiAd {

    private static HiAd instance;

    public static synchronized HiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd();
        }
        return instance;
    }

    public void initLog(boolean enable, int level) {
        Log.i("HiAd", "initLog " + enable + " level " + level);
    }

    public void enableUserInfo(boolean enable) {
        Log.i("HiAd", "enableUserInfo " + enable);
    }
}

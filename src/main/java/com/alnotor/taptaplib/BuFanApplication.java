/*
 * Hands the application to BuFanSDKMgr for setup as soon as the process starts.
 */
package com.alnotor.taptaplib;

import android.app.Application;

public class BuFanApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BuFanSDKMgr.initInApplication(this);
    }
}

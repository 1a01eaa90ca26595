package com.alnotor;

import android.content.Intent;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.activity.SplashActivity;
import com.alnotor.taptaplib.BuFanSDKMgr;
import com.yayawan.main.Kgame;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does and reads what reaches Unity and the SDKs from the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetProcessState() {
        CustomUnityActivity.cancelProtocal = false;
        BuFanSDKMgr.instance = new BuFanSDKMgr();
        Kgame.getInstance().setPaying(false);
    }

    /** Starts SplashActivity and then the activity it asks for. */
    protected ActivityController<CustomUnityActivity> launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(CustomUnityActivity.class, next).setup();
    }

    protected static List<String> logged(String tag) {
        ShadowLooper.idleMainLooper();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the game's scripts, and clears it. */
    protected static List<String> unity() {
        List<String> messages = logged("Unity");
        ShadowLog.clear();
        return messages;
    }
}

/*
 * Checks the launch chain and the lifecycle wiring. SplashActivity must start CustomUnityActivity
 * with clear-top and single-top and then finish. The game host must register itself as instance,
 * hold a UnityPlayer as its content view and open the protocol gate. The application must set up
 * ads logging, and each lifecycle callback must appear in the log under the Kgame tag.
 */
package com.alnotor;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.activity.SplashActivity;
import com.alnotor.taptaplib.hwprotocal.ProtocolActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    @Test
    public void splashStartsTheUnityHostWhichOpensTheProtocolGate() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CustomUnityActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two; any extra flag fails the equality.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        assertTrue(splash.isFinishing());

        CustomUnityActivity game = Robolectric.buildActivity(CustomUnityActivity.class, next).setup().get();
        assertSame(game, CustomUnityActivity.instance);
        assertTrue(game.getContentView() instanceof UnityPlayer);
        // containsAll ignores order and extra entries, so this checks only that each step appears.
        assertTrue(logged("Kgame").containsAll(Arrays.asList("initSdk", "onCreate", "anim -> onAnimSuccess")));
        Intent gate = shadowOf(game).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), gate.getComponent().getClassName());
        // Building the gate from the game's intent shows that ProtocolActivity can start from it.
        Robolectric.buildActivity(ProtocolActivity.class, gate).setup();
    }

    @Test
    public void appStartInitialisesHuaweiAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        // The HiAd log must hold exactly these two messages in this order: logging at level 4,
        // then user info enabled.
        assertEquals(Arrays.asList("initLog true level 4", "enableUserInfo true"), logged("HiAd"));
    }

    @Test
    public void everyLifecycleCallbackReachesKgame() {
        ActivityController<CustomUnityActivity> controller = launch();
        // Drives stop, restart, resume, a new intent and a configuration change so that each
        // callback fires at least once.
        controller.pause().stop().restart().resume()
                .newIntent(new Intent())
                .configurationChange(new Configuration());
        Intent request = new Intent();
        // A result for request code 7 is delivered, so onActivityResult must appear with that
        // code.
        controller.get().startActivityForResult(request, 7);
        shadowOf(controller.get()).receiveResult(request, 0, null);
        controller.pause().stop().destroy();
        assertTrue(logged("Kgame").containsAll(Arrays.asList("attachBaseContext", "onCreate", "onStart", "onRestart",
                "onResume", "onPause", "onStop", "onDestroy", "onActivityResult 7", "onNewIntent",
                "onConfigurationChanged")));
    }
}

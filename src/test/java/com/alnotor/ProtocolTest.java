/*
 * Tests the agreement gate that CustomUnityActivity opens when it starts. Agreeing stores the
 * answer and requests PermissionUtil's permissions. Once every permission is granted the gate
 * stays closed, a missing permission reopens it, and disagreeing makes the game finish at its next
 * start. Helpers read the activity the game last started and drive a restart through pause, stop,
 * restart and resume.
 */
package com.alnotor;

import android.content.Intent;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.taptaplib.BuFanSDKMgr;
import com.alnotor.taptaplib.R;
import com.alnotor.taptaplib.hwprotocal.ProtocolActivity;
import com.alnotor.taptaplib.hwutil.PermissionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProtocolTest extends AppTest {

    /** The ProtocolActivity that the last onStart of the game opened. */
    private ProtocolActivity gate(CustomUnityActivity game) {
        // Asserts that the next started activity is the gate, then builds the gate from that
        // intent.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    /** Agrees at the gate; the permission request it makes is then answered by the test. */
    private ProtocolActivity agree(CustomUnityActivity game) {
        ProtocolActivity protocol = gate(game);
        protocol.findViewById(R.id.protocol_agree).performClick();
        // Clears activities started so far, so that later checks see only what the restart starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return protocol;
    }

    private static void restart(ActivityController<CustomUnityActivity> controller) {
        controller.pause().stop().restart().resume();
    }

    @Test
    public void agreeingWithThePermissionsGrantedLetsTheGameRunWithPersonalisedAds() {
        ActivityController<CustomUnityActivity> controller = launch();
        ProtocolActivity protocol = agree(controller.get());
        // The request must carry all of PermissionUtil.PERMISSIONS, in the same order.
        assertArrayEquals(PermissionUtil.PERMISSIONS,
                shadowOf(protocol).getLastRequestedPermission().requestedPermissions);
        assertTrue(protocol.isFinishing());
        // Permissions are granted on the application afterwards, as a user would grant them after
        // the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSIONS);

        // Clearing the log before the restart lets the HiAd check see only what the restart logs.
        ShadowLog.clear();
        restart(controller);
        // With the agreement stored and every permission granted, the restart opens no gate and
        // enables user info once.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(Collections.singletonList("enableUserInfo true"), logged("HiAd"));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void agreementIsAnsweredFalseBeforeAgreeAndTrueAfter() {
        CustomUnityActivity game = launch().get();
        // isHWUserEnable must follow the stored agreement: false before agreeing, true after.
        assertFalse(BuFanSDKMgr.isHWUserEnable(game));
        agree(game);
        assertTrue(BuFanSDKMgr.isHWUserEnable(game));
    }

    @Test
    public void aDeniedPermissionOpensTheGateAgain() {
        ActivityController<CustomUnityActivity> controller = launch();
        agree(controller.get());
        // Arrays.copyOf with length 2 keeps READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE, leaving
        // ACCESS_FINE_LOCATION denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Arrays.copyOf(PermissionUtil.PERMISSIONS, 2));
        restart(controller);
        gate(controller.get());
    }

    @Test
    public void disagreeingEndsTheGameAtItsNextStart() {
        ActivityController<CustomUnityActivity> controller = launch();
        ProtocolActivity protocol = gate(controller.get());
        // Disagreeing finishes only the gate. The game keeps running until the restart, then
        // finishes without opening the gate again.
        protocol.findViewById(R.id.protocol_disagree).performClick();
        assertTrue(protocol.isFinishing());
        assertFalse(controller.get().isFinishing());
        restart(controller);
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}

/*
 * Exercises the channel side of BuFanSDKMgr and BuFanPayMgr: login through the SDK's name dialog,
 * payment under the Kgame paying switch, quitting behind a confirmation dialog, analytics events
 * stored by Umeng, and the guards in the Unity message senders. Dialogs are answered through
 * Robolectric's latest-dialog shadow. Results are read as messages logged under the Unity tag,
 * some of which carry a JSON payload after a method prefix. Umeng's event store is a SQLite
 * database that the test polls until the events appear.
 */
package com.alnotor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.taptaplib.BuFanPayMgr;
import com.alnotor.taptaplib.BuFanSDKMgr;
import com.yayawan.main.Kgame;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class ChannelTest extends AppTest {

    /** Answers the SDK's latest dialog, typing a name first where it asks for one. */
    private static void answer(int button, String name) {
        // Only the most recent dialog is answered, so each answer must follow the call that opened
        // it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (name != null) {
            ((EditText) shadowOf(dialog).getView()).setText(name);
        }
        dialog.getButton(button).performClick();
        // Idles the main looper so that work posted by the button handler runs before the caller
        // reads messages.
        ShadowLooper.idleMainLooper();
    }

    /** The JSON payload of the only message that reached Unity, after its expected prefix. */
    private static JSONObject onlyJson(String prefix) {
        List<String> messages = unity();
        // Exactly one message must have arrived; none or more fails before the prefix is checked.
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith(prefix));
        // The text after the prefix is parsed as a JSON object. For example, after login it yields
        // userName alice.
        return JSON.parseObject(messages.get(0).substring(prefix.length()));
    }

    @Test
    public void loginAnswersUnityForANameACancelAnEmptyNameAndASignOut() {
        CustomUnityActivity game = launch().get();
        unity();
        BuFanSDKMgr.login(game);
        answer(DialogInterface.BUTTON_POSITIVE, "alice");
        assertEquals("alice", onlyJson("NativeCallbackMgr.BuFanLoginSuccess: ").getString("userName"));

        BuFanSDKMgr.login(game);
        // Cancel, an empty name and Kgame's logout each produce one message, in that order. An
        // empty name counts as a failure, not a cancel.
        answer(DialogInterface.BUTTON_NEGATIVE, null);
        BuFanSDKMgr.login(game);
        answer(DialogInterface.BUTTON_POSITIVE, "");
        Kgame.getInstance().logout();
        assertEquals(asList("NativeCallbackMgr.BuFanLoginCancel: cancel login",
                "NativeCallbackMgr.BuFanLoginFailed: user name is empty", "NativeCallbackMgr.BuFanLogout: "), unity());
    }

    @Test
    public void payIsUnpaidUntilATestSetsTheBillingToPay() {
        CustomUnityActivity game = launch().get();
        unity();
        // With the paying switch off, as AppTest resets it, the pay reports unpaid.
        BuFanPayMgr.bufanPay(game, "gems", "order-7", "server=2", 600, "60 gems");
        assertEquals(asList("NativeCallbackMgr.BuFanPayFailed: unpaid"), unity());

        Kgame.getInstance().setPaying(true);
        BuFanPayMgr.bufanPay(game, "gems", "order-7", "server=2", 600, "60 gems");
        // Once paying is on, the same call returns a record echoing goods, ext, money and order
        // id, plus a non-empty id and status 1.
        JSONObject info = onlyJson("NativeCallbackMgr.BuFanPaySuccess: ");
        assertEquals("gems", info.getString("goods"));
        assertEquals("server=2", info.getString("ext"));
        // The 600 passed in comes back unchanged as a long.
        assertEquals(600L, info.getLongValue("money"));
        assertEquals("order-7", info.getString("orderId"));
        assertFalse(info.getString("id").isEmpty());
        assertEquals(1, info.getIntValue("status"));
    }

    @Test
    public void quitEndsTheProcessOnlyOnceTheExitIsConfirmed() {
        CustomUnityActivity game = launch().get();
        final List<Integer> exits = new ArrayList<Integer>();
        // The security manager records each exit status and throws instead of exiting, so
        // System.exit cannot end the test JVM. checkPermission is left empty so every other check
        // passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit trapped");
            }
        });
        try {
            BuFanSDKMgr.onQuitApp(game);
            // Declining the exit dialog must not call exit.
            answer(DialogInterface.BUTTON_NEGATIVE, null);
            assertEquals(Collections.emptyList(), exits);
            BuFanSDKMgr.onQuitApp(game);
            try {
                // Confirming calls exit, and the trapped SecurityException surfaces through the
                // click. Reaching fail means exit was never called.
                answer(DialogInterface.BUTTON_POSITIVE, null);
                fail("the process did not end");
            } catch (SecurityException expected) {
                // Exactly one exit, with status 0.
                assertEquals(asList(0), exits);
            }
        } finally {
            // Removing the manager in finally lets later tests in the same JVM exit and run
            // normally.
            System.setSecurityManager(null);
        }
    }

    /** Umeng keeps the first app it was started with in static state, so this test takes a sandbox of its own. */
    @Test
    @Config(instrumentedPackages = "com.umeng")
    public void eventsReachUmengsStoreWithOrWithoutReadableParameters() throws Exception {
        ActivityController<CustomUnityActivity> controller = launch();
        // The four events cover readable JSON parameters, null, empty text and unreadable text.
        // All four must still be stored.
        BuFanSDKMgr.logEvent("level_up", "{\"level\":3,\"hero\":\"knight\"}");
        BuFanSDKMgr.logEvent("no_params", null);
        BuFanSDKMgr.logEvent("empty_params", "");
        BuFanSDKMgr.logEvent("bad_params", "{level");
        // The activity is paused and stopped before the store is polled.
        controller.pause().stop();
        File store = RuntimeEnvironment.getApplication().getDatabasePath("ua.db");
        List<String> stored = Collections.emptyList();
        // Polls up to 100 times, 100 ms apart, about ten seconds in all, idling the main looper
        // each time until four events are read.
        for (int wait = 0; wait < 100 && stored.size() < 4; wait++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            stored = storedEvents(store);
        }
        // Events are expected in the order they were logged, since the query sorts by the id
        // column.
        assertEquals(asList("level_up", "no_params", "empty_params", "bad_params"), stored);
    }

    /** The event ids in Umeng's store, in order; none while Umeng has not made it yet. */
    private static List<String> storedEvents(File store) {
        List<String> events = new ArrayList<String>();
        // An empty list means Umeng has not created the file yet.
        if (!store.exists()) {
            return events;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            // Reads the event id column of Umeng's event table, ordered by row id.
            Cursor cursor = db.rawQuery("select __e from __et order by id", null);
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
            cursor.close();
        } catch (SQLiteException notYetMade) {
            events.clear();
        } finally {
            db.close();
        }
        return events;
    }

    @Test
    public void unityGetsNothingWithoutAMethodNameAndAnEmptyStringForANullPayload() throws Exception {
        // sendPayResult is private and static, so it is invoked reflectively with a null receiver.
        Method sendPayResult = BuFanPayMgr.class.getDeclaredMethod("sendPayResult", String.class, String.class);
        sendPayResult.setAccessible(true);
        // A null method name sends nothing, for both senders.
        sendPayResult.invoke(null, null, "paid");
        // A null payload is sent as an empty string after the method prefix.
        sendPayResult.invoke(null, "BuFanPayFailed", null);
        BuFanSDKMgr.sendMsgToUnity("NativeCallbackMgr", null, "in");
        BuFanSDKMgr.sendMsgToUnity("NativeCallbackMgr", "BuFanLogout", null);
        // Only the two calls that carry method names reach Unity, each ending in an empty payload.
        assertEquals(asList("NativeCallbackMgr.BuFanPayFailed: ", "NativeCallbackMgr.BuFanLogout: "), unity());
    }
}

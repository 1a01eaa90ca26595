/*
 * A single shared instance answers each call locally and at once: login reads a typed user name,
 * payment fails as unpaid unless setPaying(true) was called, exit asks for confirmation, and the
 * animation always reports success.
 */
package com.yayawan.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import com.yayawan.callback.YYWAnimCallBack;
import com.yayawan.callback.YYWExitCallback;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;

import java.util.UUID;

/** Stand-in for the yayawan channel SDK (not served here). Login asks for a user name in a plain
 * dialog; pay is a billing stand-in that answers unpaid unless a test's own call set it to pay;
 * exit asks to confirm in a plain dialog; the rest is logged. */
public class Kgame {

    private static final String TAG = "Kgame";
    private static Kgame instance;

    private YYWUserCallBack userCallBack;
    private YYWUser user;
    private boolean paying;

    public static synchronized Kgame getInstance() {
        if (instance == null) {
            instance = new Kgame();
        }
        return instance;
    }

    /** For a test's own call only: payments are paid from now on. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    /** For a test's own call only: the user signs out on the SDK's side. */
    public void logout() {
        Log.i(TAG, "logout -> onLogout");
        user = null;
        userCallBack.onLogout(null);
    }

    public void initSdk(Activity activity) {
        Log.i(TAG, "initSdk");
    }

    public void anim(Activity activity, YYWAnimCallBack callBack) {
        Log.i(TAG, "anim -> onAnimSuccess");
        callBack.onAnimSuccess("anim done", null);
    }

    public void login(Activity activity, final YYWUserCallBack callBack) {
        userCallBack = callBack;
        final EditText name = new EditText(activity);
        name.setHint("User name");
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userName = name.getText().toString().trim();
                        if (userName.isEmpty()) {
                            Log.i(TAG, "login with no name -> onLoginFailed");
                            callBack.onLoginFailed("user name is empty", null);
                            return;
                        }
                        user = new YYWUser(userName);
                        Log.i(TAG, "login " + userName + " -> onLoginSuccess");
                        callBack.onLoginSuccess(user, null);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i(TAG, "login cancelled -> onCancel");
                        callBack.onCancel();
                    }
                })
                .show();
    }

    /**
     * No charge is made: while paying is off every order fails as unpaid, and once on, the order
     * gets a random id and status 1.
     */
    public void pay(Activity activity, YYWOrder order, YYWPayCallBack callBack) {
        if (!paying) {
            Log.i(TAG, "pay " + order.orderId + " -> onPayFailed (unpaid)");
            callBack.onPayFailed("unpaid", null);
            return;
        }
        order.id = UUID.randomUUID().toString();
        order.status = 1;
        Log.i(TAG, "pay " + order.orderId + " -> onPaySuccess, id " + order.id);
        callBack.onPaySuccess(user, order, null);
    }

    public void exit(Activity activity, final YYWExitCallback callBack) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i(TAG, "exit confirmed -> onExit");
                        callBack.onExit();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * From here on each hook only logs and changes no state.
     */
    public void attachBaseContext(Context base) {
        Log.i(TAG, "attachBaseContext");
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }
}

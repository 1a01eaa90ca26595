/*
 * Hosts the Unity player and passes every lifecycle callback it overrides to the matching
 * BuFanSDKMgr method, always after the superclass call. Creation turns on hardware acceleration,
 * publishes the activity in the static instance field, then runs the BuFanSDKMgr setup calls and
 * the start animation. Each start first checks cancelProtocal. It then either enables ad user info
 * or opens ProtocolActivity when permissions or stored consent are missing. A separate
 * runtime-permission path requests only the missing permissions under REQUEST_NEED_PERMISSIONS and
 * reaches gotoGame only when every one is granted.
 */
package com.alnotor.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alnotor.taptaplib.BuFanSDKMgr;
import com.alnotor.taptaplib.hwprotocal.ProtocolActivity;
import com.alnotor.taptaplib.hwutil.PermissionUtil;
import com.alnotor.taptaplib.hwutil.SharedInfoService;
import com.alnotor.util.BuildConfigUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomUnityActivity extends UnityPlayerActivity {

    private final static String TAG = "--CustomUnityActivity";
    /**
     * Assigned in onCreate and not reset in onDestroy, so it holds the most recently created
     * instance.
     */
    public static CustomUnityActivity instance;
    /**
     * Request code given to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    public final static int REQUEST_NEED_PERMISSIONS = 1024;
    /**
     * Public and static, so code outside this class can set it; once true, every later onStart
     * finishes this activity before any permission or protocol check.
     */
    public static boolean cancelProtocal = false;


    /**
     * Hands out the superclass's Unity player view, so callers can use the player as a FrameLayout
     * container.
     */
    public FrameLayout getContentView() {
        return mUnityPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the same flag as value and mask turns hardware acceleration on without changing
        // any other window flag.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );
        BuildConfigUtil.checkIsDebug(this);
        // Set before the BuFanSDKMgr calls below, so anything reading instance during them already
        // sees this activity.
        instance = this;
        BuFanSDKMgr.initInActivity(this);
        Log.d(TAG, "onCreate");
        BuFanSDKMgr.onCreate(this);
        BuFanSDKMgr.showBuFanAnim(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BuFanSDKMgr.onStart(this);
        // BuFanSDKMgr.onStart has already run, so the SDK sees the start even when the activity is
        // about to finish.
        if (cancelProtocal) {
            finish();
            return;
        }
        // Both conditions must hold; if either fails, ProtocolActivity opens, and because onStart
        // runs again on return, the check repeats then.
        SharedInfoService service = SharedInfoService.getInstance(this);
        //检查权限和协议
        if (PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS) && service.getIsAgreeProtocol()) {
            //允许个性化广告
            HiAd.getInstance(this).enableUserInfo(true);
        } else {
            Intent intent = new Intent(this, ProtocolActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Marked for API 23 because Activity.checkSelfPermission and requestPermissions exist only
     * from that level. It checks three permissions one by one and asks only for the missing ones.
     * For example, if only location is denied, the request array holds just ACCESS_FINE_LOCATION.
     * With none missing it calls gotoGame at once.
     */
    @TargetApi(23)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            Log.d(TAG, "permission not granted: android.permission.READ_PHONE_STATE");
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            Log.d(TAG, "permission not granted: android.permission.WRITE_EXTERNAL_STORAGE");
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            Log.d(TAG, "permission not granted: android.permission.ACCESS_FINE_LOCATION");
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() == 0) {
            Log.d(TAG, "permission all granted");
            gotoGame();
        } else {
            // requestPermissions takes a String[], so the list is copied into an array sized to
            // match.
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, REQUEST_NEED_PERMISSIONS);
            for (String permission: requestPermissions) {
                Log.d(TAG, "requestPermissions " + permission);
            }
        }
    }

    /**
     * A single PERMISSION_DENIED fails the whole check; an empty array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denial returns here without calling gotoGame, and results with other request codes
        // get only the superclass handling.
        if (requestCode == REQUEST_NEED_PERMISSIONS) {
            if (!hasAllPermissionsGranted(grantResults)) {
                return;
            }
            gotoGame();
        }
    }

    private void gotoGame() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuFanSDKMgr.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        BuFanSDKMgr.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BuFanSDKMgr.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuFanSDKMgr.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BuFanSDKMgr.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * attachBaseContext runs before onCreate, so the SDK receives the base context before any
     * other forwarded call.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BuFanSDKMgr.attachBaseContext(base);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BuFanSDKMgr.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BuFanSDKMgr.onStop(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BuFanSDKMgr.onConfigurationChanged(newConfig);
    }

}

/*
 * Forwards launch straight to CustomUnityActivity and finishes itself. CLEAR_TOP with SINGLE_TOP
 * reuses a running CustomUnityActivity through onNewIntent instead of stacking a second one.
 */
package com.alnotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent();
        intent.setClass(this, CustomUnityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}

/*
 * Records the user's answer on the agreement screen. Agreeing is persisted through
 * SharedInfoService. Refusing only sets a static flag on CustomUnityActivity, so a refusal lasts
 * at most as long as the process.
 */
package com.alnotor.taptaplib.hwprotocal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.taptaplib.R;
import com.alnotor.taptaplib.hwutil.PermissionUtil;
import com.alnotor.taptaplib.hwutil.SharedInfoService;

/**
 * Shows the agreement. Agree keeps it and asks for the missing permissions; Disagree makes
 * CustomUnityActivity finish at its next onStart.
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
        findViewById(R.id.protocol_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before finish so that it is already true when
                // CustomUnityActivity comes back to the front and starts again.
                CustomUnityActivity.cancelProtocal = true;
                finish();
            }
        });
    }

    /**
     * Activity.requestPermissions exists from API 23. The annotation only silences the lint check
     * and adds no runtime guard.
     */
    @TargetApi(23)
    private void agree() {
        // The agreement is saved before the permission check, so it holds even if the user later
        // denies permissions. ProtocolTest shows that a denied permission reopens the gate.
        SharedInfoService.getInstance(this).setIsAgreeProtocol(true);
        if (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            // The request is issued from this activity, which then finishes straight away without
            // waiting for the user's answer.
            requestPermissions(PermissionUtil.PERMISSIONS, CustomUnityActivity.REQUEST_NEED_PERMISSIONS);
        }
        finish();
    }
}

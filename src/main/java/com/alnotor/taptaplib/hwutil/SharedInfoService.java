/*
 * Stores and reads one boolean, whether the user agreed to the protocol, in a private preferences
 * file. Each getInstance call wraps a fresh handle, so instances share state only through that
 * file.
 */
package com.alnotor.taptaplib.hwutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the user agreed to, kept in SharedPreferences so that it outlives the process.
 */
public class SharedInfoService {

    private final static String PREFERENCES_NAME = "hw_shared_info";
    private final static String KEY_IS_AGREE_PROTOCOL = "is_agree_protocol";

    private final SharedPreferences mPreferences;

    private SharedInfoService(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // Defaults to false, so a fresh install counts as not agreed.
        return mPreferences.getBoolean(KEY_IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgree) {
        mPreferences.edit().putBoolean(KEY_IS_AGREE_PROTOCOL, isAgree).apply();
    }
}

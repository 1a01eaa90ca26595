package com.yayawan.callback;

/** Stand-in for the yayawan channel SDK (not served here): called once the user confirms the exit. */
public interface YYWExitCallback {

    void onExit();
}

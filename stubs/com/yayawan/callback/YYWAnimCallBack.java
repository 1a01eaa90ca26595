package com.yayawan.callback;

/** Stand-in for the yayawan channel SDK (not served here): the opening animation's answer. */
public interface YYWAnimCallBack {

    void onAnimSuccess(String msg, Object data);

    void onAnimFailed(String msg, Object data);

    void onAnimCancel(String msg, Object data);
}

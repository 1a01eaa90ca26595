package com.yayawan.callback;

import com.yayawan.domain.YYWUser;

/** Stand-in for the yayawan channel SDK (not served here): the answers to a login. */
public interface YYWUserCallBack {

    void onLoginSuccess(YYWUser user, Object data);

    void onLoginFailed(String msg, Object data);

    void onCancel();

    void onLogout(Object data);
}

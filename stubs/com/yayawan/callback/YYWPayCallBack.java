package com.yayawan.callback;

import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;

/** Stand-in for the yayawan channel SDK (not served here): the answers to a payment. */
public interface YYWPayCallBack {

    void onPaySuccess(YYWUser user, YYWOrder order, Object data);

    void onPayFailed(String msg, Object data);

    void onPayCancel(String msg, Object data);
}

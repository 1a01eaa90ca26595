/*
 * Starts a payment through Kgame and relays the outcome to Unity. bufanPay wraps its arguments in
 * a YYWOrder and registers a callback. Each of the callback's three outcomes logs the result and
 * passes a fixed Unity method name with a message to sendPayResult. sendPayResult posts it to the
 * NativeCallbackMgr object through UnitySendMessage. The callback runs whenever Kgame reports a
 * result, not inside bufanPay.
 */
package com.alnotor.taptaplib;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alnotor.constant.Constant;
import com.alnotor.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.yayawan.callback.YYWPayCallBack;
import com.yayawan.domain.YYWOrder;
import com.yayawan.domain.YYWUser;
import com.yayawan.main.Kgame;

public class BuFanPayMgr {

    public static void bufanPay(Activity activity, String goods, String id, String ext, long money, String name) {
        Kgame.getInstance().pay(activity, new YYWOrder(goods, id, ext, money, name),
                new YYWPayCallBack() {
                    @Override
                    public void onPaySuccess(YYWUser user,
                                             YYWOrder order, Object data) {
                        LogUtil.d(String.format("onPaySuccess YYWUser = %s, YYWOrder = %s, Object %s", JSON.toJSON(user), JSON.toJSON(order), JSON.toJSON(data)));
                        // Success sends the whole order as JSON, while failure and cancel send
                        // only the msg string.
                        BuFanPaySuccessInfo info = new BuFanPaySuccessInfo(order);
                        sendPayResult(Constant.UNITY_BUFAN_PAY_SUCCESS_CALLBACK, JSON.toJSONString(info));
                    }


                    @Override
                    public void onPayFailed(String msg, Object data) {
                        LogUtil.d(String.format("onPayFailed arg0 = %s, arg1 = %s", msg, JSON.toJSON(data)));
                        sendPayResult(Constant.UNITY_BUFAN_PAY_FAILED_CALLBACK, msg);
                    }


                    @Override
                    public void onPayCancel(String msg, Object data) {
                        LogUtil.d(String.format("onPayCancel arg0 = %s, arg1 = %s", msg, JSON.toJSON(data)));
                        sendPayResult(Constant.UNITY_BUFAN_PAY_CANCEL_CALLBACK, msg);
                    }
                });
    }

    /**
     * A null method name is dropped with an error log, since UnitySendMessage needs a target
     * method. A null payload is sent as an empty string, so Unity gets a non-null message whenever
     * a call is made.
     */
    private static void sendPayResult(String callbackMethodName, String para) {
        LogUtil.d("sendPayResult " + para);
        if (callbackMethodName == null) {
            LogUtil.e("sendPayResult method name == null");
            return;
        }
        String methodPara = "";
        if (para != null) {
            methodPara = para;
        }
        UnityPlayer.UnitySendMessage(Constant.UNITY_NATIVE_CALLBACK_CLASS, callbackMethodName, methodPara);
    }

}

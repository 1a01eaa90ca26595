/*
 * Holds the app-wide settings and the names shared with the Unity side. Every field is public
 * static but not final, so any code can overwrite it at runtime.
 */
package com.alnotor.constant;

public class Constant {

    //打包渠道
    public static String CHANNEL = "bufan_hw";
    //Umeng appkey
    public static String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static int HW_BANNER_AD_REFRESH_TIME = 60;
    /**
     * 华为广告 device type
     */
    //华为广告sdk的 设备类型： 手机
    public static int HW_DEVICE_TYPE_PHONE = 4;
    //华为广告sdk的 设备类型： 平板
    public static int HW_DEVICE_TYPE_PAD = 5;

    /**
     * 与 unity protocol
     */
    public static String UNITY_NATIVE_CALLBACK_CLASS = "NativeCallbackMgr";
    /**
     * Each of these values is a method name that UnitySendMessage calls on the NativeCallbackMgr
     * object, so renaming one breaks the matching Unity handler.
     */
    public static String UNITY_BUFAN_PAY_SUCCESS_CALLBACK = "BuFanPaySuccess";
    public static String UNITY_BUFAN_PAY_FAILED_CALLBACK = "BuFanPayFailed";
    public static String UNITY_BUFAN_PAY_CANCEL_CALLBACK = "BuFanPayCancel";

    public static String UNITY_BUFAN_LOGIN_SUCCESS_CALLBACK = "BuFanLoginSuccess";
    public static String UNITY_BUFAN_LOGIN_FAILED_CALLBACK = "BuFanLoginFailed";
    public static String UNITY_BUFAN_LOGIN_CANCEL_CALLBACK = "BuFanLoginCancel";

    public static String UNITY_BUFAN_LOGOUT_CALLBACK = "BuFanLogout";


}

/*
 * Bridges a Unity game to the Kgame SDK, an ad SDK and an analytics SDK through one shared
 * singleton plus static helpers. Setup is split: initInApplication prepares the ad SDK from the
 * Application, while initInActivity stores the Activity, starts analytics and initializes Kgame.
 * Ad requests arrive through instance, build loaders or views on the UI thread, and report most
 * SDK events to the Unity object BuFanADMgr through UnitySendMessage, either as a bare status or
 * as status and detail joined by CALLBACK_SPLIT. Reward-ad events pass through
 * processRewardAdCallback, whose per-show flags fold the reward and close events together, and the
 * remaining static methods forward Activity lifecycle calls to Kgame.
 */
package com.alnotor.taptaplib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alnotor.activity.CustomUnityActivity;
import com.alnotor.constant.Constant;
import com.alnotor.taptaplib.hwutil.NativeViewFactory;
import com.alnotor.taptaplib.hwutil.SharedInfoService;
import com.alnotor.util.BuildConfigUtil;
import com.alnotor.util.JSONUtil;
import com.alnotor.util.LogUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.INativeAdLoader;
import com.huawei.openalliance.ad.inter.IRewardAdLoader;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.yayawan.callback.YYWAnimCallBack;
import com.yayawan.callback.YYWExitCallback;
import com.yayawan.callback.YYWUserCallBack;
import com.yayawan.domain.YYWUser;
import com.yayawan.main.Kgame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuFanSDKMgr {
    /**
     * Single shared object; onResume reads its full-screen fields statically, and the full-screen
     * load callback builds its view through it.
     */
    public static BuFanSDKMgr instance = new BuFanSDKMgr();
    /**
     * Passed as the final argument of both loadAds calls in this class; nothing in this class sets
     * it, so it stays false unless other code changes it.
     */
    public boolean testAd = false;

    private IRewardAdLoader mHWRewardAdLoader;
    private IRewardAd mHWRewardAd;
    private HWBannerView mHWBannerView;
    private INativeAdLoader mFullScreenAdLoader;
    private INativeAd mFullScreenAd;
    /**
     * Parent of both the banner and the full-screen ad view; whichever of showBannerAd,
     * closeBannerAd or showFullScreenAd runs first fetches it on the UI thread from
     * CustomUnityActivity.instance, and later calls reuse it.
     */
    private FrameLayout mBannerContainer;
    private View nativeFullScreenAdView;
    private boolean isRewardAdShowing = false;
    private boolean hasRewardAdShow = false;
    /**
     * Set when the reward is granted and reset at the start of every showRewardAd; while true, the
     * SDK's later CLOSE is swallowed because PLAY_SUCCESS already sent one.
     */
    private boolean hasRewardAdGetReward = false;

    // 回调
    private static String UNITY_CALLBACK_CLASS_NAME = "BuFanADMgr";
    /**
     * Names of the methods on the Unity object that receive banner, full-screen and reward events
     * respectively.
     */
    private static String BANNER_AD_CALLBACK_METHOD_NAME = "BannerAdCallback";
    private static String FULL_SCREEN_AD_CALLBACK_METHOD_NAME = "FullScreenAdCallback";
    private static String REWARD_AD_CALLBACK_METHOD_NAME = "RewardAdCallback";

    /**
     * Joins status and detail in two-part messages, so a load failure with error code 2 reaches
     * Unity as "LOAD_FAILED*2".
     */
    public static String CALLBACK_SPLIT = "*";
    /**
     * Status words sent as the whole message or as the part before CALLBACK_SPLIT; the receiving
     * Unity script sees exactly these strings.
     */
    public static String LOAD_SUCCESS = "LOAD_SUCCESS";
    public static String LOAD_FAILED = "LOAD_FAILED";
    public static String PLAY_SUCCESS = "PLAY_SUCCESS";
    public static String PLAY_FAILED = "PLAY_FAILED";
    public static String CLOSE = "CLOSE";
    public static String CLICK = "CLICK";
    public static String SKIP = "SKIP";
    public static String SHOW = "SHOW";
    /**
     * Set only by initInActivity and used by logEvent as the analytics context, so initInActivity
     * has to run before any event is logged.
     */
    private static Activity activity;


    /**
     * Sdk初始化
     */

    public  static void initInApplication(Application application){
        initHWAd(application);
    }
    public  static void initInActivity(Activity activity){
        // Stored before the SDKs start so logEvent has a context as soon as analytics is
        // configured.
        BuFanSDKMgr.activity = activity;
        initUmeng(activity);
        initKgame(activity);
    }



    public static void initKgame(Activity activity) {
        Kgame.getInstance().initSdk(activity);
    }

    public static void initUmeng(Activity activity) {
        // Analytics logging follows the debug build flag; the app key and channel come from
        // Constant and the device type is phone.
        UMConfigure.setLogEnabled(BuildConfigUtil.isDebug);
        UMConfigure.setProcessEvent(true);
        UMConfigure.init(activity, Constant.UMENG_APP_KEY, Constant.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Page views are collected automatically instead of through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void initHWAd(Application application) {
        // 开启日志，等级 INFO
        HiAd.getInstance(application).initLog(true, Log.INFO);

        HiAd.getInstance(application).enableUserInfo(true);
    }


    /**
     * 用户是否已同意华为广告协议
     *
     * @return
     */
    public static boolean isHWUserEnable(Activity activity) {
        // Reads the stored protocol-consent flag from SharedInfoService for the given activity.
        return SharedInfoService.getInstance(activity).getIsAgreeProtocol();
    }



    /**
     * 部分SDK接口
     * @param activity
     */

    public static void showBuFanAnim(final Activity activity) {
        // All three animation outcomes are ignored, so Unity gets no notice when the animation
        // ends or fails.
        Kgame.getInstance().anim(activity, new YYWAnimCallBack() {

            @Override
            public void onAnimSuccess(String mmsg, Object mdata) {

            }

            @Override
            public void onAnimFailed(String mmsg, Object mdata) {

            }

            @Override
            public void onAnimCancel(String mmsg, Object mdata) {

            }
        });
    }

    public static void login(final Activity activity) {
        // Each outcome goes to its own method on the Unity object named by
        // Constant.UNITY_NATIVE_CALLBACK_CLASS: success carries the user serialized to JSON by
        // fastjson, failure the SDK message, cancel a fixed text and logout an empty string.
        Kgame.getInstance().login(activity, new YYWUserCallBack() {

            public void onLoginSuccess(YYWUser info, Object mdata) {
                sendMsgToUnity(Constant.UNITY_NATIVE_CALLBACK_CLASS, Constant.UNITY_BUFAN_LOGIN_SUCCESS_CALLBACK,JSON.toJSONString(info));
            }

            public void onLoginFailed(String msg, Object mdata) {
                sendMsgToUnity(Constant.UNITY_NATIVE_CALLBACK_CLASS, Constant.UNITY_BUFAN_LOGIN_FAILED_CALLBACK,msg);
            }

            public void onCancel() {
                LogUtil.d("Bufan login onCancel");
                sendMsgToUnity(Constant.UNITY_NATIVE_CALLBACK_CLASS, Constant.UNITY_BUFAN_LOGIN_CANCEL_CALLBACK,"cancel login");
            }

            @Override
            public void onLogout(Object o) {
                sendMsgToUnity(Constant.UNITY_NATIVE_CALLBACK_CLASS, Constant.UNITY_BUFAN_LOGOUT_CALLBACK,"");
            }
        });
    }

    public static void onQuitApp(final Activity activity) {
        // The process ends with status 0 only when Kgame reports onExit; until then the app keeps
        // running.
        Kgame.getInstance().exit(activity, new YYWExitCallback() {
            @Override
            public void onExit() {
                Log.d("????","onExit");
                System.exit(0);
            }
        });
    }

    /**
     * 展示banner
     *
     * @param activity
     * @param adId
     */
    public void showBannerAd(final Activity activity, final String adId) {
        // Removes any shown banner first so only one is on screen; both runnables go to the UI
        // thread in call order, so removal happens before the new view is added.
        closeBannerAd(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerContainer == null) {
                    // Requires CustomUnityActivity.instance to exist already, since its content
                    // view becomes the shared container.
                    mBannerContainer = CustomUnityActivity.instance.getContentView();
                }
                mHWBannerView = new HWBannerView(activity);
                // Full width, natural height, pinned to the bottom centre of the container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                mBannerContainer.addView(mHWBannerView, layoutParams);

                // Refresh interval, size, ad id and listener are all set before loadAd so the
                // first request already uses them.
                mHWBannerView.setBannerRefresh(Constant.HW_BANNER_AD_REFRESH_TIME);
                mHWBannerView.setBannerSize(BannerSize.BANNER);
                mHWBannerView.setAdId(adId);
                mHWBannerView.setAdListener(new BannerAdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        LogUtil.e("bannerAd onAdFailedToLoad code = " + errorCode);
                        // Reaches Unity as "LOAD_FAILED*" followed by the code.
                        sendAdCallbackToUnity(BANNER_AD_CALLBACK_METHOD_NAME, LOAD_FAILED, "" + errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        LogUtil.e("bannerAd onAdLoaded");
                        sendAdCallbackToUnity(BANNER_AD_CALLBACK_METHOD_NAME, LOAD_SUCCESS);
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtil.w("bannerAd onAdClosed");
                        // Reaches Unity as "CLOSE*user close banner"; the view stays in the
                        // container until closeBannerAd or the next showBannerAd removes it.
                        sendAdCallbackToUnity(BANNER_AD_CALLBACK_METHOD_NAME, CLOSE, "user close banner");

                    }
                });

                mHWBannerView.loadAd();
            }
        });
    }

    /**
     * 关闭banner
     *
     * @param activity
     */
    public void closeBannerAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing to remove when no banner is shown, which keeps the close that
                // showBannerAd performs first harmless.
                if (mHWBannerView == null) {
                    return;
                }

                if (mBannerContainer == null) {
                    mBannerContainer = CustomUnityActivity.instance.getContentView();

                }
                mBannerContainer.removeView(mHWBannerView);
                // Cleared so a repeated close returns early instead of removing again.
                mHWBannerView = null;
            }
        });
    }

    public void loadBannerAd(Activity activity, String adId) {

    }

    /**
     * 加载 全屏广告(插屏，动态)
     *
     * @param activity
     * @param adId
     */
    public void loadFullScreenAd(final Activity activity, final String adId) {

    }

    /**
     * 显示全屏广告(插屏，动态)
     *
     * @param activity
     * @param adId
     */
    public void showFullScreenAd(final Activity activity, final String adId) {
        // Loads and displays in one step: every call makes a new loader, and a view is added only
        // when the load callback returns a usable ad.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerContainer == null) {
                    mBannerContainer = CustomUnityActivity.instance.getContentView();
                }
                mFullScreenAdLoader = new NativeAdLoader(activity, new String[]{adId});
                mFullScreenAdLoader.enableDirectReturnVideoAd(true);
                mFullScreenAdLoader.setListener(new NativeAdListener() {
                    @Override
                    public void onAdsLoaded(Map<String, List<INativeAd>> map) {
                        // Rejects a null or empty map, a missing adId key or an empty list for it;
                        // Unity then receives "LOAD_FAILED*no ad return".
                        if (!checkNativeAdMap(map, adId)){
                            LogUtil.e("NativeAdListener.onAdsLoaded, ad.size:" + (map == null ? null :map.size()));
                            sendAdCallbackToUnity(FULL_SCREEN_AD_CALLBACK_METHOD_NAME, LOAD_FAILED, "no ad return");
                            return;
                        }
                        LogUtil.i("onAdsLoaded");
                        // Only the first ad in the list is used.
                        mFullScreenAd = map.get(adId).get(0);
                        // An ad with no image infos is dropped here with only a log line, and
                        // Unity receives no callback for it.
                        if (mFullScreenAd == null || mFullScreenAd.getImageInfos() == null||mFullScreenAd.getImageInfos().isEmpty()){
                            LogUtil.e("bad mFullScreenAd: " + JSON.toJSONString(mFullScreenAd));
                            return;
                        }
                        // Null for any creative type outside the video and big-image groups, in
                        // which case nothing is added.
                        nativeFullScreenAdView = instance.createNativeFullScreenAdView(mFullScreenAd);
                        if (nativeFullScreenAdView != null) {
                            // addView throws when the view already has a parent, so the view is
                            // first taken out of the container.
                            if (nativeFullScreenAdView.getParent() != null) {
                                mBannerContainer.removeView(nativeFullScreenAdView);
                            }
                            mBannerContainer.addView(nativeFullScreenAdView);
                        }
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        LogUtil.e("NativeAdListener.onAdFailed, errorCode:" + errorCode);
                        sendAdCallbackToUnity(FULL_SCREEN_AD_CALLBACK_METHOD_NAME, LOAD_FAILED, "" + errorCode);
                    }
                });
                mFullScreenAdLoader.loadAds(Constant.HW_DEVICE_TYPE_PHONE, testAd);
            }
        });
    }

    /**
     * 创建全屏广告view
     *
     * @param nativeAd 广告
     * @return 不支持的创意类型返回 null
     */
    private View createNativeFullScreenAdView(INativeAd nativeAd) {
        LogUtil.d(String.format("nativeAd.getCreativeType = %s || nativeAd.getCreativeType = %s",
                nativeAd.getCreativeType(), nativeAd.getCreativeType()));
        // 106、6 为视频创意，103、3 为大图创意
        if (nativeAd.getCreativeType() == 106
                || nativeAd.getCreativeType() == 6) {
            return NativeViewFactory.createVideoAdView(nativeAd, mBannerContainer);

        } else if (nativeAd.getCreativeType() == 103
                || nativeAd.getCreativeType() == 3) {
            return NativeViewFactory.createBigImgAdView(nativeAd, mBannerContainer);

        } else {
            return null;
        }

    }


    /**
     * 激励视频广告是否已加载且可播放
     */
    public boolean isRewardAdLoaded() {
        // Playable only when an ad exists, is not expired, is valid and has not been shown yet, so
        // each loaded reward ad plays once and must be reloaded afterwards.
        if (mHWRewardAd == null) {
            return false;
        }
        if (mHWRewardAd.isExpired()) {
            LogUtil.e("mHWRewardAd.isExpired()!!!");
            return false;
        }

        if (!mHWRewardAd.isValid()) {
            LogUtil.e("!mHWRewardAd.isValid()!!!");
            return false;
        }

        if (mHWRewardAd.hasShown()) {
            LogUtil.e("mHWRewardAd.hasShown()!!!");
            return false;
        }
        return true;
    }

    public void loadRewardAd(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call replaces the previous loader; a successful load stores its ad in
                // mHWRewardAd for the next showRewardAd.
                mHWRewardAdLoader = new RewardAdLoader(activity, new String[]{adId});
                mHWRewardAdLoader.setListener(new RewardAdListener() {
                    @Override
                    public void onAdsLoaded(Map<String, List<IRewardAd>> map) {
                        LogUtil.w("loadRewardAd onAdsLoaded");
                        // When the map holds no usable ad for adId this returns without any Unity
                        // callback, and mHWRewardAd keeps its previous value.
                        if (!checkRewardAdMap(map, adId)){
                            return;
                        }
                        // Only the first returned ad is kept.
                        mHWRewardAd = map.get(adId).get(0);
                        // ad load callback
                        processRewardAdCallback(LOAD_SUCCESS, null);
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        LogUtil.e("fail to load rewardAd, errorCode is:" + errorCode);
                        // ad load failed callback
                        processRewardAdCallback(LOAD_FAILED, "" + errorCode);
                    }
                });
                LogUtil.d("mHWRewardAdLoader loadAds");
                mHWRewardAdLoader.loadAds(Constant.HW_DEVICE_TYPE_PHONE, testAd);
            }
        });
    }

    /**
     * 展示激励视频广告
     *
     * @param activity
     * @param adId
     */
    public void showRewardAd(final Activity activity, final String adId) {
        // Both flags are reset before the readiness check so an earlier ad's reward cannot
        // suppress this show's CLOSE.
        hasRewardAdShow = false;
        hasRewardAdGetReward = false;
        // Readiness is checked on the calling thread; only the show itself is posted to the UI
        // thread.
        if (isRewardAdLoaded()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every listener event except completion is passed through
                    // processRewardAdCallback, which decides what Unity sees.
                    mHWRewardAd.show(activity, new IRewardAdStatusListener() {
                        @Override
                        public void onAdShown() {
                            processRewardAdCallback(SHOW, null);
                        }

                        @Override
                        public void onAdClicked() {
                            // ad click callback
                            processRewardAdCallback(CLICK, null);
                        }

                        @Override
                        public void onAdCompleted() {
                            // Completion is only logged; the reward itself is reported from
                            // onRewarded.
                            LogUtil.w("rewardAd onAdCompleted");
                        }

                        @Override
                        public void onAdClosed() {
                            LogUtil.w("rewardAd onAdClosed");
                            processRewardAdCallback(CLOSE, null);
                        }
                        @Override
                        public void onRewarded() {
                            processRewardAdCallback(PLAY_SUCCESS, null);
                        }

                        @Override
                        public void onAdError(int errorCode,int extraCode) {
                            // 播放出错回调
                            processRewardAdCallback(PLAY_FAILED, String.format("error code1 = %s, code2 = %s",errorCode,extraCode));
                        }


                    });
                }
            });

        } else {
            // 没有可播放的激励视频，重新加载
            LogUtil.d("native show rewardAd failed, load...");
            // Unity is told the show failed and a reload starts at once, so a later showRewardAd
            // can succeed after LOAD_SUCCESS arrives.
            processRewardAdCallback(PLAY_FAILED, "rewardAd is not ready...");
            loadRewardAd(activity, adId);
        }

    }

    /**
     * Passing all three checks guarantees that get(adId).get(0) in the load callback cannot fail.
     */
    private boolean checkRewardAdMap(Map<String, List<IRewardAd>> ads, String adId){
        if (ads == null || ads.isEmpty()){
            LogUtil.w("checkRewardAdMap ads is null or empty");
            return false;
        } else if (!ads.containsKey(adId)){
            LogUtil.w("checkRewardAdMap !ads.containsKey(adId)");
            return false;
        } else if (ads.get(adId) == null || ads.get(adId).isEmpty()){
            LogUtil.w("checkRewardAdMap ads.get(adId) == null || ads.size() == 0)");
            return false;
        }
        return true;
    }
    /**
     * Same rules as checkRewardAdMap, applied to native ads.
     */
    private boolean checkNativeAdMap(Map<String, List<INativeAd>> ads, String adId){
        if (ads == null || ads.isEmpty()){
            LogUtil.w("checkNativeAdMap ads is null or empty");
            return false;
        } else if (!ads.containsKey(adId)){
            LogUtil.w("checkNativeAdMap !ads.containsKey(adId)");
            return false;
        } else if (ads.get(adId) == null || ads.get(adId).isEmpty()){
            LogUtil.w("checkNativeAdMap ads.get(adId) == null || ads.size() == 0)");
            return false;
        }
        return true;
    }

    /**
     * Turns reward-ad events into Unity messages and maintains the per-show flags. A reward sends
     * PLAY_SUCCESS immediately followed by CLOSE, and the SDK's own CLOSE after it is dropped;
     * without a reward, CLOSE passes through. Trace: shown, rewarded, closed yields SHOW,
     * PLAY_SUCCESS, CLOSE; shown then closed early yields SHOW, CLOSE.
     */
    private void processRewardAdCallback(String result, String error) {
        LogUtil.w("processRewardAdCallback result = " + result);
        if (SHOW.equals(result)) {
            hasRewardAdShow = true;
        }

        if (PLAY_SUCCESS.equals(result)) {
            hasRewardAdGetReward = true;
            sendAdCallbackToUnity(REWARD_AD_CALLBACK_METHOD_NAME, PLAY_SUCCESS);
            sendAdCallbackToUnity(REWARD_AD_CALLBACK_METHOD_NAME, CLOSE);
            return;
        }

        if (CLOSE.equals(result)) {
            if (hasRewardAdGetReward) {
                // 已获得奖励时，CLOSE 已随 PLAY_SUCCESS 一起通知过
                return;
            } else  {
                isRewardAdShowing = false;
            }
        }
        if(PLAY_FAILED.equals(result)){
            isRewardAdShowing = false;
        }

        // With a non-empty detail one event yields two messages, for example LOAD_FAILED with code
        // 2 sends "LOAD_FAILED*2" and then "LOAD_FAILED"; a null or empty detail sends only the
        // bare status.
        if (error != null && !error.isEmpty()) {
            sendAdCallbackToUnity(REWARD_AD_CALLBACK_METHOD_NAME, result, error);
        }
        sendAdCallbackToUnity(REWARD_AD_CALLBACK_METHOD_NAME, result);
    }


    /**
     * Analytics event
     *@param eventId 要统计的事件的id.
     **@param paramsJson 事件参数的JSON字符串.*/
    public static void logEvent(String eventId, String paramsJson) {
        // When parsing yields null or an empty map the event is logged without parameters,
        // otherwise with the parsed map.
        HashMap<String, Object> params = JSONUtil.parseJSON2Map(paramsJson);
        if (params == null || params.isEmpty()) {
            MobclickAgent.onEvent(activity, eventId);
        } else {
            MobclickAgent.onEventObject(activity, eventId, params);
        }
    }

    /**
     * 直接发送消息
     *
     * @param methodName
     * @param message
     */
    public static void sendAdCallbackToUnity(String methodName, String message) {
       // Sends the status alone, with no separator.
       LogUtil.d(String.format("send msg to unity, %s", message));
        sendMsgToUnity(UNITY_CALLBACK_CLASS_NAME, methodName, message);
    }

    public static void sendAdCallbackToUnity(String methodName, String status, String error) {
        // A null detail is formatted as the text "null", so the message becomes, for instance,
        // "CLOSE*null".
        String message = String.format("%s%s%s", status, CALLBACK_SPLIT, error);
        LogUtil.d(String.format("send msg to unity, %s", message));
        sendMsgToUnity(UNITY_CALLBACK_CLASS_NAME, methodName, message);
    }

    /**
     * 向Unity发送消息，message为null时发送空字符串
     *
     * @param gameObject
     * @param methodName
     * @param message
     */
    public static void sendMsgToUnity(String gameObject, String methodName, String message) {
        // A null method name is dropped with an error log and nothing is sent.
        if (methodName == null) {
            LogUtil.e("sendPayResult method name == null");
            return;
        }
        UnityPlayer.UnitySendMessage(gameObject, methodName, message == null ? "" : message);

    }

    /**
     * Each lifecycle hook forwards its arguments unchanged to Kgame; the host activity must call
     * them from its matching callbacks.
     */
    public static void onCreate(Activity activity) {
        Kgame.getInstance().onCreate(activity);
    }

    public static void onRestart(Activity activity) {
        Kgame.getInstance().onRestart(activity);
    }

    public static void onResume(Activity activity) {
        Kgame.getInstance().onResume(activity);
        // After the user clicks the full-screen ad and returns, its view is taken off the
        // container; if it is no longer a child, removeView leaves the container unchanged.
        if (instance.mFullScreenAd != null && instance.mFullScreenAd.isClicked()&&instance.mBannerContainer!=null) {
            instance.mBannerContainer.removeView(instance.nativeFullScreenAdView);
        }
    }

    public static void onPause(Activity activity) {
        Kgame.getInstance().onPause(activity);
    }

    public static void onStop(Activity activity) {
        Kgame.getInstance().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        Kgame.getInstance().onDestroy(activity);
    }


    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Kgame.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        Kgame.getInstance().onNewIntent(intent);
    }


    public static void onStart(Activity activity) {
        Kgame.getInstance().onStart(activity);
    }


    public static void attachBaseContext(Context base) {
        Kgame.getInstance().attachBaseContext(base);

    }

    public static void onConfigurationChanged(Configuration newConfig) {
        Kgame.getInstance().onConfigurationChanged(newConfig);
    }

}

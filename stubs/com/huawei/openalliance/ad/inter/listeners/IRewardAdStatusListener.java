package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the Huawei ads SDK (not served here): what a playing reward ad reports. */
public interface IRewardAdStatusListener {

    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onRewarded();

    void onAdError(int errorCode, int extraCode);
}

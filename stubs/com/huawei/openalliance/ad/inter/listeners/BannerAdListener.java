package com.huawei.openalliance.ad.inter.listeners;

/** Stand-in for the Huawei ads SDK (not served here): what a banner reports. */
public interface BannerAdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();
}

package com.huawei.openalliance.ad.inter;

import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

/** Stand-in for the Huawei ads SDK (not served here): loads native ads. */
public interface INativeAdLoader {

    void enableDirectReturnVideoAd(boolean enable);

    void setListener(NativeAdListener listener);

    void loadAds(int deviceType, boolean test);
}

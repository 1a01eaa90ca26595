package com.huawei.openalliance.ad.inter;

import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

/** Stand-in for the Huawei ads SDK (not served here): loads reward ads. */
public interface IRewardAdLoader {

    void setListener(RewardAdListener listener);

    void loadAds(int deviceType, boolean test);
}

package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

/** Stand-in for the Huawei ads SDK (not served here): a reward ad. */
public interface IRewardAd {

    boolean isExpired();

    boolean isValid();

    boolean hasShown();

    void show(Activity activity, IRewardAdStatusListener listener);
}

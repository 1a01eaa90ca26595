package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;
import android.util.Log;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

/** Stand-in for the Huawei ads SDK (not served here): a reward ad that plays through at once:
 * shown, completed, rewarded, closed. */
public class RewardAd implements IRewardAd {

    private final String adId;
    private boolean shown;

    public RewardAd(String adId) {
        this.adId = adId;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void show(Activity activity, IRewardAdStatusListener listener) {
        Log.i("HiAd", "reward ad " + adId + " show -> onAdShown, onAdCompleted, onRewarded, onAdClosed");
        shown = true;
        listener.onAdShown();
        listener.onAdCompleted();
        listener.onRewarded();
        listener.onAdClosed();
    }
}

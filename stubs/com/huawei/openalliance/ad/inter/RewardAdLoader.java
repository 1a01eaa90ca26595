/*
 * Answers reward ad requests locally, one ad per slot id, never fetching over the network.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.data.RewardAd;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.List;
import java.util.Map;

/** Stand-in for the Huawei ads SDK (not served here): loads reward ads that play through. */
public class RewardAdLoader extends SlotLoader<IRewardAd> implements IRewardAdLoader {

    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        super(adIds);
    }

    @Override
    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        Map<String, List<IRewardAd>> ads = load(deviceType, test);
        if (ads == null) {
            listener.onAdFailed(ERROR_CODE_NO_AD);
        } else {
            listener.onAdsLoaded(ads);
        }
    }

    @Override
    IRewardAd create(String adId) {
        return new RewardAd(adId);
    }
}

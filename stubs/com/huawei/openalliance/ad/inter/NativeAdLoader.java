package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.NativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;

/** Stand-in for the Huawei ads SDK (not served here): a slot id "name:N" asks for creative
 * type N; other slot ids get a video ad (106) when direct video return is on, else a big image (103). */
public class NativeAdLoader extends SlotLoader<INativeAd> implements INativeAdLoader {

    private final Context context;
    private NativeAdListener listener;
    private boolean directReturnVideoAd;

    public NativeAdLoader(Context context, String[] adIds) {
        super(adIds);
        this.context = context;
    }

    @Override
    public void enableDirectReturnVideoAd(boolean enable) {
        directReturnVideoAd = enable;
    }

    @Override
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAds(int deviceType, boolean test) {
        Map<String, List<INativeAd>> ads = load(deviceType, test);
        if (ads == null) {
            listener.onAdFailed(ERROR_CODE_NO_AD);
        } else {
            listener.onAdsLoaded(ads);
        }
    }

    @Override
    INativeAd create(String adId) {
        int split = adId.lastIndexOf(':');
        int creativeType = split >= 0 ? Integer.parseInt(adId.substring(split + 1)) : directReturnVideoAd ? 106 : 103;
        return new NativeAd(context, adId, creativeType);
    }
}

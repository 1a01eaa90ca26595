package com.huawei.openalliance.ad.inter;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Huawei ads SDK (not served here): answers each requested slot id with one
 * ad made here, with no network; an empty slot id fails the request. */
abstract class SlotLoader<T> {

    static final int ERROR_CODE_NO_AD = 204;

    private final String[] adIds;

    SlotLoader(String[] adIds) {
        this.adIds = adIds;
    }

    /** One ad for each slot id, or null when a slot id is empty. */
    Map<String, List<T>> load(int deviceType, boolean test) {
        Map<String, List<T>> ads = new HashMap<String, List<T>>();
        for (String adId : adIds) {
            if (adId == null || adId.isEmpty()) {
                Log.i("HiAd", getClass().getSimpleName() + " empty slot id -> onAdFailed " + ERROR_CODE_NO_AD);
                return null;
            }
            ads.put(adId, Collections.singletonList(create(adId)));
        }
        Log.i("HiAd", getClass().getSimpleName() + " loadAds " + ads.keySet() + " device " + deviceType
                + " test " + test + " -> onAdsLoaded");
        return ads;
    }

    abstract T create(String adId);
}

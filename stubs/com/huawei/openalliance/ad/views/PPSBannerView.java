/*
 * Loads synchronously and locally: an empty slot id reports failure code 204, otherwise it adds a
 * text strip naming the slot and a close button, then reports loaded, with no network request and
 * no creative.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

/** Stand-in for the Huawei ads SDK (not served here): a banner that shows a plain strip naming
 * its slot id, with a close control; an empty slot id fails to load. */
public class PPSBannerView extends FrameLayout {

    private String adId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private BannerAdListener listener;

    public PPSBannerView(Context context) {
        super(context);
    }

    public PPSBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPSBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerRefresh(long seconds) {
        Log.i("HiAd", "banner refresh " + seconds + " s");
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (adId == null || adId.isEmpty()) {
            Log.i("HiAd", "banner empty slot id -> onAdFailedToLoad 204");
            listener.onAdFailedToLoad(204);
            return;
        }
        TextView banner = new TextView(getContext());
        banner.setText("Ad " + adId);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(30, 90, 160));
        float density = getResources().getDisplayMetrics().density;
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (bannerSize.height * density)));
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("HiAd", "banner " + adId + " closed -> onAdClosed");
                setVisibility(GONE);
                listener.onAdClosed();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        Log.i("HiAd", "banner " + adId + " -> onAdLoaded");
        listener.onAdLoaded();
    }
}

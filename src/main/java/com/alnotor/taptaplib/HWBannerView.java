/*
 * Banner ad view built on the SDK banner class; each of its three constructors stores the context
 * and inflates the hw_banner_view layout into the view itself.
 */
package com.alnotor.taptaplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.huawei.openalliance.ad.views.PPSBannerView;

public class HWBannerView extends PPSBannerView {

    private final Context mContext;

    public HWBannerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public HWBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HWBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as root with attachToRoot true makes the inflated layout a child of the
        // banner.
        LayoutInflater.from(mContext).inflate(R.layout.hw_banner_view, this, true);
    }

}

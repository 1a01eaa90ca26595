package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.NativeAd;

/** Stand-in for the Huawei ads SDK (not served here): the view a native ad is shown in; a
 * click on it reaches the registered ad. */
public class NativeView extends FrameLayout {

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(final INativeAd nativeAd) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NativeAd) nativeAd).onClick();
            }
        });
    }
}

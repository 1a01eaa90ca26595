/*
 * Turns a loaded native ad into a view that can be placed over the game. createAdView does the
 * shared work: inflating, setting the title, wiring the close control and registering the ad. The
 * two public builders then add the media, either a video player bound to the ad or a bitmap
 * decoded from the first image's URL. Views are inflated without being attached, so the caller
 * must add the returned view to the parent itself.
 */
package com.alnotor.taptaplib.hwutil;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnotor.taptaplib.R;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.NativeVideoView;
import com.huawei.openalliance.ad.views.NativeView;

/**
 * Builds the full-screen native ad views that go over the Unity frame.
 */
public class NativeViewFactory {

    public static View createVideoAdView(INativeAd nativeAd, ViewGroup parent) {
        View view = createAdView(R.layout.native_video_ad_view, nativeAd, parent);
        ((NativeVideoView) view.findViewById(R.id.ad_video)).setNativeAd(nativeAd);
        return view;
    }

    public static View createBigImgAdView(INativeAd nativeAd, ViewGroup parent) {
        View view = createAdView(R.layout.native_big_img_ad_view, nativeAd, parent);
        ImageView image = view.findViewById(R.id.ad_image);
        // Expects at least one image info whose URL points to a local file. decodeFile yields null
        // for a path it cannot read, which leaves the image empty.
        image.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(nativeAd.getImageInfos().get(0).getUrl()).getPath()));
        return view;
    }

    /**
     * Inflates the layout, shows the title, registers the view so that a click reaches the SDK,
     * and lets the close control take the view off its parent.
     */
    private static View createAdView(int layoutId, INativeAd nativeAd, ViewGroup parent) {
        final NativeView nativeView = (NativeView) LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        ((TextView) nativeView.findViewById(R.id.ad_title)).setText(nativeAd.getTitle());
        nativeView.findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is read at click time, so closing works wherever the caller added the
                // view. The click does nothing once the view is already detached.
                ViewGroup adParent = (ViewGroup) nativeView.getParent();
                if (adParent != null) {
                    adParent.removeView(nativeView);
                }
            }
        });
        // Registering after the listeners are set lets the SDK see the finished view, so a click
        // on the ad reaches it.
        nativeView.register(nativeAd);
        return nativeView;
    }
}

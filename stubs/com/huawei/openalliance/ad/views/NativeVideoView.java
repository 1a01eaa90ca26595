package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.openalliance.ad.inter.data.INativeAd;

/** Stand-in for the Huawei ads SDK (not served here): a native ad's video; it shows the cover
 * image and plays nothing. */
public class NativeVideoView extends ImageView {

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(INativeAd nativeAd) {
        setImageBitmap(BitmapFactory.decodeFile(Uri.parse(nativeAd.getImageInfos().get(0).getUrl()).getPath()));
    }
}

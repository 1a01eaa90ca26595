package com.huawei.openalliance.ad.inter.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Huawei ads SDK (not served here): a native ad whose one image is a solid
 * picture written to the app's cache, so that it loads without network. */
public class NativeAd implements INativeAd {

    private final String adId;
    private final int creativeType;
    private final List<ImageInfo> imageInfos;
    private boolean clicked;

    public NativeAd(Context context, String adId, int creativeType) {
        this.adId = adId;
        this.creativeType = creativeType;
        File file = new File(context.getCacheDir(), "ad_" + Math.abs(adId.hashCode()) + ".png");
        Bitmap image = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        imageInfos = Collections.singletonList(new ImageInfo(file.toURI().toString()));
    }

    @Override
    public int getCreativeType() {
        return creativeType;
    }

    @Override
    public String getTitle() {
        return "Ad " + adId;
    }

    @Override
    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    @Override
    public boolean isClicked() {
        return clicked;
    }

    /** Called by the registered NativeView when the user clicks the ad. */
    public void onClick() {
        Log.i("HiAd", "native ad " + adId + " clicked");
        clicked = true;
    }
}

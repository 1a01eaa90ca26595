package com.huawei.openalliance.ad.inter.data;

import java.util.List;

/** Stand-in for the Huawei ads SDK (not served here): a native ad. */
public interface INativeAd {

    int getCreativeType();

    String getTitle();

    List<ImageInfo> getImageInfos();

    boolean isClicked();
}

package com.bralerix.data.model;

import ads.AdInstance;

/**
 * A list row that shows a native ad.
 */
public class NativeAdItem implements Item {
    /**
     * The ad this row shows; fixed once the row is made.
     */
    private final AdInstance ad;

    public NativeAdItem(AdInstance ad) {
        this.ad = ad;
    }

    public AdInstance getAd() {
        return ad;
    }
}

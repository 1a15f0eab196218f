package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's AdSize (ads are not rebuilt): an anchored banner as wide as asked and 50 dip high. */
public class AdSize {
    private final int widthDip;
    private final int heightDip;

    private AdSize(int widthDip, int heightDip) {
        this.widthDip = widthDip;
        this.heightDip = heightDip;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDip) {
        return new AdSize(widthDip, 50);
    }

    public int getWidthInPixels(Context context) {
        return (int) (widthDip * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return (int) (heightDip * context.getResources().getDisplayMetrics().density);
    }
}

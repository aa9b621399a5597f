// Stand-in for Google Mobile Ads (not served here): a native ad with fixed sample assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public String getHeadline() {
        return "Test headline";
    }

    public String getBody() {
        return "Test body";
    }

    public String getCallToAction() {
        return "Install";
    }

    /** No icon in the stand-in. */
    public Image getIcon() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

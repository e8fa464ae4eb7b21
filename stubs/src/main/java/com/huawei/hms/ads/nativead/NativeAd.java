package com.huawei.hms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.VideoOperator;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class NativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    private final VideoOperator videoOperator = new VideoOperator();
    /** The loader's listener, told of clicks until the ad is destroyed. */
    AdListener listener;

    public NativeAd(String title, String description, String callToAction) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** A plain placeholder picture. */
    public Drawable getMediaContent() {
        return new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4));
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public void destroy() {
        listener = null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

/*
 * setNativeAd only wires the call-to-action click to the loader's listener; the title, description
 * and media views are stored but never used.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class NativeView extends FrameLayout {
    private View titleView;
    private View descriptionView;
    private View callToActionView;
    private MediaView mediaView;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A click on the call-to-action view is reported to the ad's loader as onAdClicked. */
    public void setNativeAd(NativeAd nativeAd) {
        callToActionView.setOnClickListener(v -> {
            if (nativeAd.listener != null) {
                nativeAd.listener.onAdClicked();
            }
        });
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public void setDescriptionView(View descriptionView) {
        this.descriptionView = descriptionView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }
}

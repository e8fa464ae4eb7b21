package com.huawei.hms.ads;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }
}

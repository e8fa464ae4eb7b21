/*
 * Unlike the real loader, loads are answered from HwAds.INVENTORY and not the network, and
 * setNativeAdOptions ignores its configuration.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class NativeAdLoader {
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Each load hands out a fresh ad made from the inventory's. */
    public void loadAd(AdParam adParam) {
        HwAds.answer(builder.adId, stock -> {
            NativeAd ad = new NativeAd(stock.getTitle(), stock.getDescription(), stock.getCallToAction());
            ad.listener = builder.adListener;
            builder.loadedListener.onNativeAdLoaded(ad);
        }, builder.adListener::onAdFailed);
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}

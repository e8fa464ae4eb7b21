/*
 * Unlike the real BannerView, this stub only shows the ad's title as text, answers every load from
 * HwAds.INVENTORY, and reloads on its own timer until destroy.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class BannerView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adId;
    private long refreshSeconds;
    private AdListener adListener = new AdListener();

    /** A click on the banner is reported as onAdClicked. */
    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        setTextColor(Color.WHITE);
        setOnClickListener(v -> adListener.onAdClicked());
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
        setMinHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Loads now, then again every refresh interval until destroyed. */
    public void loadAd(AdParam adParam) {
        HwAds.answer(adId, ad -> {
            setText(ad.getTitle());
            adListener.onAdLoaded();
        }, code -> adListener.onAdFailed(code));
        handler.removeCallbacksAndMessages(null);
        if (refreshSeconds > 0) {
            handler.postDelayed(() -> loadAd(adParam), refreshSeconds * 1000);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adListener = new AdListener();
        setVisibility(GONE);
    }
}

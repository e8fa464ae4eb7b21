/*
 * Shows and hides a fallback banner ad at the bottom of the current activity. Each show() rebuilds
 * the BannerView through initBannerAd and starts a load, while hide() sets a flag and makes any
 * existing banner invisible. The load listener reads that flag, so later loads, including SDK
 * refreshes, follow the most recent show() or hide() call. Calling hide() before any show() only
 * sets the flag.
 */
package com.ads.v2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

public class MyBannerAd2 {
    private BannerView bannerAdView;
    /**
     * True from hide() until the next show(); onAdLoaded reads it when each load completes.
     */
    private boolean bannerHidden = false;

    public void show() {
        // Cleared before the rebuild so the new banner's first load can make it visible.
        bannerHidden = false;
        initBannerAd();
        AdParam adParam = new AdParam.Builder().build();
        bannerAdView.loadAd(adParam);
    }

    /**
     * Builds a fresh banner on every call: the previous one is removed and destroyed, and the new
     * one is pinned to the bottom of the current activity's content frame.
     */
    private void initBannerAd() {
        Activity activity =CusActivity.getGActivity();
        FrameLayout contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (bannerAdView != null) {
            contentView.removeView(bannerAdView);
            bannerAdView.destroy();
        }
        bannerAdView = new BannerView(activity);
        bannerAdView.setAdId(App.BannerAdId);//横幅
        bannerAdView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.addView(bannerAdView, layoutParams);
        // Sets the SDK refresh interval to 60, so onAdLoaded can fire again after show() returns.
        bannerAdView.setBannerRefresh(60);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Loads, including auto-refreshes, leave a hidden banner hidden until show().
                if (!bannerHidden) {
                    bannerAdView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAdFailed(int errorCode) {
                MyLog.info("MyBannerAd2 onAdFailed.... errorCode:" + errorCode);
            }

            @Override
            public void onAdClicked() {
                // Records the click in the app-wide flag; the banner does nothing else on a click.
                App.instance().adClicked = true;
            }
        });
    }

    public void hide() {
        bannerHidden = true;
        if (bannerAdView != null) {
            bannerAdView.setVisibility(View.INVISIBLE);
        }
    }
}

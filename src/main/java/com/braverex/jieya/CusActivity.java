/*
 * Main screen activity. On create it stores itself as the static current activity, calls
 * App.initUmengSDK, and shows a refreshing banner built from the two native ad ids. It then ticks
 * that banner once a second on App's handler until it is destroyed.
 */
package com.braverex.jieya;

import android.app.Activity;
import android.os.Bundle;

import com.ads.v2.MyRefreshBannerAd2;

/**
 * Main screen: sets the refreshing banner going and ticks it once a second.
 */
public class CusActivity extends Activity {
    private static CusActivity gActivity;
    private MyRefreshBannerAd2 banner;

    /**
     * The ticker posts itself again after every tick, so the single post in onCreate keeps a
     * one-second loop going, and only removeCallbacks in onDestroy ends it.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            banner.tick();
            App.instance().handler.postDelayed(this, 1000);
        }
    };

    public static CusActivity getGActivity() {
        return gActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gActivity = this;
        App.instance().initUmengSDK();
        banner = new MyRefreshBannerAd2(App.NativeAd1, App.NativeAd2);
        banner.show();
        App.instance().handler.postDelayed(ticker, 1000);
    }

    @Override
    protected void onDestroy() {
        App.instance().handler.removeCallbacks(ticker);
        // The static reference is cleared only when no newer instance has replaced it already.
        if (gActivity == this) {
            gActivity = null;
        }
        super.onDestroy();
    }
}

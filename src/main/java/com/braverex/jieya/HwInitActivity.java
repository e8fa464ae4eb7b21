/*
 * Shows the launch splash ad and then moves on to CusActivity exactly once. It first loads the
 * system splash ad under a 10-second timeout. If that fails, it loads a native ad as a custom
 * splash under a 5-second timeout that replaces the first. Dismissal, load failure, the skip
 * button, the timeout message and onRestart can each call jump, and the shared hasPaused flag lets
 * only the first of these start the next screen. onStop sets that flag and cancels the pending
 * timeout, and onRestart clears it and jumps again.
 */
package com.braverex.jieya;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.jos.games.Games;

public class HwInitActivity extends Activity {
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final int AD_TIMEOUT = 10000;
    SplashView mSplashView;
    /**
     * Guards jump so that it fires only once; onStop also sets it to block jumps while the
     * activity is not visible.
     */
    private boolean hasPaused = false;
    boolean sysSplashFailed = false;
    boolean customSplashFailed = false;

    // 广告超时后跳转
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A timeout that fires while another window has focus does nothing; the jump then
            // depends on an ad callback or on onRestart.
            if (HwInitActivity.this.hasWindowFocus()) {
                HwInitActivity.this.jump();
            }
            return false;
        }});

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 28 on, draws under a translucent status bar and into the short-edge display
        // cutout so the splash can fill the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        setContentView(R.layout.hw_splash);
        // 开屏广告容器
        mSplashView = findViewById(R.id.splash_ad_view);
        // 加载开屏广告
        loadAd();
    }

    private void jump() {
        MyLog.info("jump called!");
        if (!hasPaused) {
            hasPaused = true;

            Intent intent = new Intent(this, CusActivity.class);
            startActivity(intent);

            // Finishing removes the splash from the back stack, so Back from CusActivity does not
            // return here.
            this.finish();
        }
    }

    @Override
    protected void onStop() {
        // Drops any pending timeout so it cannot fire while the activity is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, e.g. after leaving for an ad, clears the guard and continues
        // straight to the next screen.
        hasPaused = false;
        jump();
    }

    /**
     * 华为初始化完成后显示悬浮窗
     */
    private void showFloatWindowNewWay() {
        // Shows the floating window only once the Huawei initialization flag in Strategy is set.
        if(Strategy.INSTANCE.getBHwHasInit()) {
            Games.getBuoyClient(this).showFloatWindow();
        }
    }

    /**
     * 隐藏悬浮窗
     */
    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(this).hideFloatWindow();
    }

    void loadSecondAd()
    {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, App.CustomSplashAdId);

        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                showSecondAd(nativeAd);
            }
        }).setAdListener(new AdListener(){
            @Override
            public void onAdFailed(int errorCode) {
                customSplashFailed = true;
                MyLog.info("原生插屏加载失败!");
                // Failure of the fallback ad leaves nothing more to show, so it moves on
                // immediately.
                HwInitActivity.this.jump();
            }
        });

        // Video in the native ad starts muted.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true)
                .build();

        NativeAdConfiguration configuration = new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(true).setRequestMultiImages(true)
                .setChoicesPosition(4).build();

        builder.setNativeAdOptions(configuration);

        NativeAdLoader nativeAdLoader = builder.build();
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);

        // Replaces the system splash timeout with a shorter 5-second one for the fallback ad.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5000);
    }

    private void showSecondAd(NativeAd nativeAd)
    {
        NativeView nativeView = (NativeView) getLayoutInflater().inflate(R.layout.activity_splash2, null);

        nativeView.setTitleView(nativeView.findViewById(R.id.tv_recommand));
        ((TextView)nativeView.getTitleView()).setText(nativeAd.getTitle());

        nativeView.setMediaView(nativeView.findViewById(R.id.ivBigImg));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        nativeView.setCallToActionView(nativeView.findViewById(R.id.click_bn));

        String buttonTxt = nativeAd.getCallToAction();
        if (null != buttonTxt) {
            ((Button) nativeView.getCallToActionView()).setText(buttonTxt);
        }
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when there is no
        // call-to-action text.
        nativeView.getCallToActionView().setVisibility(buttonTxt != null ? View.VISIBLE : View.INVISIBLE);

        // The skip control proceeds at once, without waiting for the timeout.
        nativeView.findViewById(R.id.sp_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HwInitActivity.this.jump();
            }
        });

        // Binds the ad to the view after the title, media and button views are set.
        nativeView.setNativeAd(nativeAd);

        // Adds the custom ad over the existing splash layout instead of replacing it.
        addContentView(nativeView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener listener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                MyLog.info("系统插屏加载失败!");
                HwInitActivity.this.sysSplashFailed = true;
                // The failure flag set on the line above makes the later onAdDismissed ignore
                // dismissal, leaving the fallback ad in control of the jump.
                HwInitActivity.this.loadSecondAd();
            }

            @Override
            public void onAdDismissed() {
                // Once the fallback path has started, a dismissal of the system splash must not
                // skip the custom ad.
                if(!HwInitActivity.this.sysSplashFailed )
                {
                    HwInitActivity.this.jump();
                }
            }
        };

        mSplashView.setAudioFocusType(1);
        mSplashView.load(App.SplashAdId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, listener);
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // The 10-second timeout starts only after the load request, so it covers the whole system
        // splash display.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }
}

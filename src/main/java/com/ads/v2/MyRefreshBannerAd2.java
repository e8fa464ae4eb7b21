/*
 * Runs a rotating native banner that tries two native ad ids and falls back to a MyBannerAd2
 * system banner. refresh() inflates the container into the current activity once, hides it during
 * loading and loads the first id; loadAd retries with the second id on failure. The final result
 * reaches adCallback, which either binds the native ad in showBannerAdLayout or shows the system
 * banner. Callers drive it through show(), repeated tick() calls and hide(). Callbacks check
 * bannerTargetVisibleState, so a hide() during a load keeps the result hidden.
 */
package com.ads.v2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.jieya.AndroidUtils;
import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyAnimUtil;
import com.braverex.jieya.MyLog;
import com.braverex.jieya.R;
import com.braverex.jieya.Strategy;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

public class MyRefreshBannerAd2 {

    private String mFirstAdId;
    private String mSecondAdId;

    private ViewGroup adContainer;
    private NativeAd mNativeAd;

    /**
     * True when the last load cycle ended with both native ids failing.
     */
    private boolean m_lastShowSystemBanner = false;
    /**
     * Visibility requested by show() and hide(); tick() counts only while it is true.
     */
    private boolean bannerTargetVisibleState = false;
    /**
     * tick() calls since the last refresh(), compared against the server refresh time.
     */
    private int showedSeconeds = 0;

    private MyBannerAd2 mSystemBanner = new MyBannerAd2();


    /**
     * 首选广告位加载失败时使用备用广告位
     */
    public MyRefreshBannerAd2(String firstId, String secondId) {
        mFirstAdId = firstId;
        mSecondAdId = secondId;
    }

    // 广告加载回调
    private IAdCallback adCallback = new IAdCallback() {
        @Override
        public void callback(boolean success) {
            // On success the fallback is hidden before the native layout is bound; on failure the
            // flag makes the next show() retry the native ids.
            if (success) {
                m_lastShowSystemBanner = false;
                mSystemBanner.hide();
                showBannerAdLayout(mNativeAd);
            } else {
                m_lastShowSystemBanner = true;
                if (bannerTargetVisibleState) {
                    mSystemBanner.show();
                }
            }
        }
    };

    public void show() {
        bannerTargetVisibleState = true;
        // After a fallback the container is still hidden from the failed cycle, so a reload is
        // tried; otherwise an existing container is just revealed and no new request is made.
        if (m_lastShowSystemBanner) {
            refresh();
        } else {
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            } else {
                refresh();
            }
        }
    }

    /**
     * While visible, each call adds one; for example, with a refresh time of 30, the 30th call
     * stores a new random refresh time and reloads, and refresh() resets the count to 0.
     */
    public void tick() {
        if (bannerTargetVisibleState) {
            showedSeconeds += 1;
            App instance = App.instance();
            if (showedSeconeds >= instance.serverCfg.getBannerRefreshTime()) {
                instance.serverCfg.setBannerRefreshTime(instance.randomBannerRefreshTime());
                refresh();
            }
        }
    }

    public void hide() {
        bannerTargetVisibleState = false;
        // A null container means no load has run, so the system banner was never shown either.
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
            mSystemBanner.hide();
        }
    }

    private void refresh() {
        MyLog.info("MyRefreshBannerAd refresh.....");
        // Resetting here covers both timed reloads and reloads started by show().
        showedSeconeds = 0;
        // Inflated and added to the activity only once; later refreshes reuse it.
        if (adContainer == null) {
            Activity activity = CusActivity.getGActivity();
            View adView = LayoutInflater.from(activity).inflate(R.layout.activity_nav_banner, null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            activity.addContentView(adView,params);
            adContainer = (ViewGroup) adView;
        }
        // Stays invisible but keeps its space until a native ad binds; after a fallback it remains
        // invisible.
        adContainer.setVisibility(View.INVISIBLE);
        loadAd(mFirstAdId);
    }

    /**
     * Each call builds a new loader whose listeners capture adId, so onAdFailed knows which id
     * failed.
     */
    private void loadAd(String adId) {
        CusActivity activity = CusActivity.getGActivity();
        // 创建广告加载对象。
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, adId);
        // 配置广告加载监听器，通过该监听器获取加载到的华为原生广告对象。
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // 调用广告展示逻辑，展示华为原生广告。
                if (mNativeAd != null) {
                    // Releases the previously shown ad before the new one replaces it.
                    mNativeAd.destroy();
                }
                mNativeAd = ad;
                adCallback.callback(true);
            }
        });
        builder.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                App.instance().adClicked = true;
            }

            @Override
            public void onAdFailed(int errorCode) {
                MyLog.info("MyNativeAd === onAdFailed! errorCode:" + errorCode);
                // A failure on the first id chains a request for the second; only a failure on the
                // second reports failure, and any other id is only logged.
                if (adId.equals(mFirstAdId)) {
                    MyLog.info("准备加载备用id");
                    loadAd(mSecondAdId);
                } else if (adId.equals(mSecondAdId)) {
                    adCallback.callback(false);
                } else {
                    MyLog.info("unknow adid:" + adId);
                }
            }
        });

        // 配置原生广告的视频参数，不是必需的。
        VideoConfiguration mVideoConfiguration = new VideoConfiguration.Builder()
                // 视频开始播放时静音。
                .setStartMuted(true)
                .build();

        // 配置原生广告的属性，不是必需的。
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setVideoConfiguration(mVideoConfiguration)
                .setRequestCustomDislikeThisAd(true)
                .setRequestMultiImages(true)
                .setChoicesPosition(4)
                .build();

        builder.setNativeAdOptions(adConfiguration);

        // 创建广告加载器对象。
        NativeAdLoader adLoader = builder.build();

        // 调用loadAd方法加载原生广告。
        adLoader.loadAd(new AdParam.Builder().build());
    }

    private void showBannerAdLayout(NativeAd nativeAd) {
        if (bannerTargetVisibleState) {
            // The ad is bound even when hidden, so a later show() can reveal the container without
            // reloading.
            adContainer.setVisibility(View.VISIBLE);
        }
        NativeView nativeView = adContainer.findViewById(R.id.native_ad_container);
        // Reverses a close tap made on the previous ad.
        nativeView.setVisibility(View.VISIBLE);
        // 注册标题、媒体内容和描述视图。
        nativeView.setTitleView(nativeView.findViewById(R.id.title_tv));
        nativeView.setMediaView(nativeView.findViewById(R.id.ivBigImg));
        nativeView.setDescriptionView(nativeView.findViewById(R.id.desc_tv));
        // here only register  for click actions.
        Button callToAction = nativeView.findViewById(R.id.click_bn);
        nativeView.setCallToActionView(callToAction);
        // 获取原生广告标题。
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        // 获取原生广告视频内容，并将媒体内容添加到原生广告视图中。
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // 获取原生广告按钮内容。
        String btnDescContent = nativeAd.getCallToAction();
        if (btnDescContent != null && btnDescContent.length() > 0) {
            callToAction.setText(btnDescContent);
        } else {
            callToAction.setText("点击查看");
        }

        // 获取原生广告描述。
        ((TextView) nativeView.getDescriptionView()).setText(nativeAd.getDescription());
        RelativeLayout reClose = nativeView.findViewById(R.id.re2);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) reClose.getLayoutParams();
        // The close area's top margin comes from Strategy's dp heights, converted to pixels.
        if (Strategy.isCrazyAd()) {
            params.topMargin = AndroidUtils.dp2px(Strategy.getCrazyHeight());
        } else {
            params.topMargin = AndroidUtils.dp2px(Strategy.getNormalHeight());
        }
        MyAnimUtil.scaleAnim(callToAction).start();

        VideoOperator video = nativeAd.getVideoOperator();
        // The lifecycle listener is attached only to ads that carry video.
        if (video.hasVideo()) {
            video.setVideoLifecycleListener(videoListener);
        }
        nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the native view until the next ad; adContainer and the tick counter are unaffected.
                nativeView.setVisibility(View.INVISIBLE);
            }
        });
        // Bound last, after every asset view has been registered and filled.
        nativeView.setNativeAd(nativeAd);
    }

    VideoOperator.VideoLifecycleListener videoListener = new VideoOperator.VideoLifecycleListener() {
        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoEnd() {

        }
    };
}

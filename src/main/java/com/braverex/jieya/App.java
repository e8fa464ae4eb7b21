/*
 * Sets up the process-wide application object and keeps a static reference to it, reachable
 * through instance(). On start it initializes the Huawei services and ads SDKs, the image loader
 * and the analytics pre-init. It then derives screen scaling values that UI code reads from the
 * shared instance. Remote configuration is requested only in the main process. Full analytics
 * initialization is a separate call, initUmengSDK, made later by other code.
 * randomBannerRefreshTime reads its bounds from serverCfg.
 */
package com.braverex.jieya;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    /**
     * 全局对象
     */
    private static App app = null;

    /**
     * 是否有东西被点击了
     */
    public boolean adClicked = false;

    /**
     * Bound to the looper of the thread that constructs the Application, which Android runs on the
     * main thread, so posted work runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.myLooper());

	public static final String Umeng_AppKey = "YOUR_UMENG_APP_KEY";
	public static final String Umeng_Channel = "huawei";

	public ServerCfg serverCfg = new ServerCfg();

	public static final boolean bDebug = false;
	public static final boolean bUseTestAdId = false;
	public static final boolean IgoreAllAd = false;
	public static final boolean SplashAdToggle = true;

	// 广告ID
	public static final String NativeAd1 = "YOUR_NATIVE_AD_ID_1";
	public static final String VideoAdId = "YOUR_VIDEO_AD_ID";
	public static final String SingleDialogID1 = "YOUR_DIALOG_NATIVE_AD_ID_1";
	public static final String SplashAdId = "YOUR_SPLASH_AD_ID";
	public static final String InterstitialAd = "YOUR_INTERSTITIAL_AD_ID";
	public static final String BannerAdId = "YOUR_BANNER_AD_ID";
	public static final String CustomSplashAdId = "YOUR_CUSTOM_SPLASH_AD_ID";
	public static final String PassLevelAdId = "YOUR_PASS_LEVEL_AD_ID";
	public static final String NativeAd2 = "YOUR_NATIVE_AD_ID_2";
	public static final String NativeBig1 = "YOUR_NATIVE_BIG_AD_ID_1";
	public static final String NativeBig2 = "YOUR_NATIVE_BIG_AD_ID_2";
	public static final String SingleDialogID2 = "YOUR_DIALOG_NATIVE_AD_ID_2";
	public static final String DialogNativeAd1 = "YOUR_DIALOG_NATIVE_AD_ID_1";
	public static final String DialogNativeAd2 = "YOUR_DIALOG_NATIVE_AD_ID_2";
    /**
     * 像素放大系数 以720宽度为基准
     */
    public float scaleFactory = 1;

	/**
	 * 是否小屏幕
	 */
    public boolean bSmallPhone = false;

	/**
	 * 是否打开了练习界面
	 */
	public boolean bInExam = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that code called later in onCreate can already use
        // instance().
        app = this;

		HuaweiMobileServicesUtil.setApplication(this);
		HwAds.init(this);

		ImageLoader loaderINS = ImageLoader.getInstance();
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
		loaderINS.init(configuration);

		preIntUmengSdk();

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Pixel scale relative to a 720-pixel-wide layout, e.g. a 1080-pixel-wide screen gives
		// 1080 / 720 = 1.5.
		scaleFactory = metrics.widthPixels / 720f;
		// True when the width-to-height ratio is at or above the threshold, e.g. 720x1280 gives
		// 0.5625 and is true, while 1080x2340 gives about 0.4615 and is false.
		bSmallPhone = ((float)metrics.widthPixels / metrics.heightPixels) >= 0.56220716f;

		MyLog.info("当前版本: " + AndroidUtils.getAppVersionName(this));
		String processName = AndroidUtils.getCurrentProcessNameByAT();
		// 只在主进程中获取远程配置
		if (getPackageName().equals(processName)) {
			MyLog.info("-----获取远程配置");
			Strategy.reqDepenCfg();
		}
	}

	private void preIntUmengSdk(){
		// Pre-init only; full initialization happens in initUmengSDK, which must be called
		// afterwards.
		UMConfigure.preInit(this,Umeng_AppKey,Umeng_Channel);
		UMConfigure.setLogEnabled(bDebug);
	}

	public void initUmengSDK()
	{
		UMConfigure.init(this, Umeng_AppKey, Umeng_Channel, UMConfigure.DEVICE_TYPE_PHONE, null);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
	}

	//随机一个  广告条广告的刷新时间值
    public int randomBannerRefreshTime() {
        // The result is min + space * [0,1), so it falls in [min, max), e.g. min 30 and max 60
        // with a random value of 0.5 gives 30 + 15 = 45; if max equals min it always returns min.
        int space = serverCfg.getBannerRefreshMax() - serverCfg.getBannerRefreshMin();
        double ratio = Math.random();
        return (int) (space * ratio + serverCfg.getBannerRefreshMin());
    }



    /**
     * 获取全局对象
     */
    public static App instance() {
        // Null until onCreate has run.
        return app;
    }
}

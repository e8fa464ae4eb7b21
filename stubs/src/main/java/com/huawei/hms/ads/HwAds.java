package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** Stand-in for the phone vendor's ad service (not served here): see README. */
public class HwAds {
    /** Error code of a load whose id has no ad. */
    public static final int ERROR_NO_AD = 3;

    /** The ads this stand-in serves, by ad id; only a test or the start example fills it. */
    public static final Map<String, NativeAd> INVENTORY = new HashMap<>();

    public static void init(Context context) {
        Log.i("HwAds", "init " + context.getPackageName());
    }

    /** Answers a load on the main looper, as the service does: the id's ad, or ERROR_NO_AD. */
    public static void answer(String adId, Consumer<NativeAd> loaded, IntConsumer failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = INVENTORY.get(adId);
            Log.i("HwAds", adId + (ad != null ? " loaded: " + ad.getTitle() : " failed: no ad"));
            if (ad != null) {
                loaded.accept(ad);
            } else {
                failed.accept(ERROR_NO_AD);
            }
        });
    }
}

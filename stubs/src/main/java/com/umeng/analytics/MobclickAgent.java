package com.umeng.analytics;

import android.util.Log;

/** Stand-in for the analytics service (not served here): logs what it is given. See README. */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }
}

package com.huawei.hms.jos.games;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the phone vendor's games service (not served here): see README. */
public class Games {
    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    /** The floating games button; the stand-in only logs it. */
    public static class BuoyClient {
        public void showFloatWindow() {
            Log.i("Games", "showFloatWindow");
        }

        public void hideFloatWindow() {
            Log.i("Games", "hideFloatWindow");
        }
    }
}

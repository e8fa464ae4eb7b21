package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

/** Stand-in for the phone vendor's base services (not served here): see README. */
public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
        Log.i("HMS", "setApplication " + application.getPackageName());
    }
}

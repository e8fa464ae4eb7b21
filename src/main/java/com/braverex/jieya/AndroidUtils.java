/*
 * Static helpers that read the current process name by reflection, read the app's version name,
 * and convert dp to pixels using the display density of the App singleton.
 */
package com.braverex.jieya;

import android.content.Context;
import android.content.pm.PackageManager;

public class AndroidUtils {

    /**
     * 当前进程名, 取自 ActivityThread; 取不到时为 null
     */
    public static String getCurrentProcessNameByAT() {
        try {
            // The static ActivityThread.currentProcessName is reached by reflection, so every
            // lookup or invocation error lands in the catch, is logged and gives null.
            return (String) Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName").invoke(null);
        } catch (Exception e) {
            MyLog.info("getCurrentProcessNameByAT failed: " + e);
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dp2px(int dp) {
        float density = App.instance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 5 dp at density
        // 1.5 gives 7.5 + 0.5 = 8.0, so 8.
        return (int) (dp * density + 0.5f);
    }
}

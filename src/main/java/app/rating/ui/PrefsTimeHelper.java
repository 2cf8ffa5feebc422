/*
 * Stores the current epoch milliseconds as text under "lastTime" in the "time" preferences;
 * isFirstRun is true only while no such value is stored.
 */
package app.rating.ui;

import android.content.Context;

public class PrefsTimeHelper {

    public static void recordLastTime(Context context) {
        context.getSharedPreferences("time", Context.MODE_PRIVATE)
                .edit()
                .putString("lastTime", String.valueOf(System.currentTimeMillis()))
                .apply();
    }

    public static boolean isFirstRun(Context context) {
        return context.getSharedPreferences("time", Context.MODE_PRIVATE).getString("lastTime", "").isEmpty();
    }
}

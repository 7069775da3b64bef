/*
 * One shared instance reads two flags from the private "app_config" preferences: ad_free, default
 * false, and splash_enabled, default true.
 */
package stark.common.core.appconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored switches for ads and the splash. */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdFree(Context context) {
        return prefs(context).getBoolean("ad_free", false);
    }

    public boolean isSplashEnabled() {
        // Reads through the current Application instead of a passed context, so it needs no
        // argument.
        return prefs(ActivityThread.currentApplication()).getBoolean("splash_enabled", true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }
}

package ad;

import android.util.Log;

/** Debug log of the ad adapters. */
public final class AdLogger {
    private AdLogger() {
    }

    /**
     * Writes msg at debug level under the fixed tag AdLogger.
     */
    public static void debug(String msg) {
        Log.d("AdLogger", msg);
    }
}

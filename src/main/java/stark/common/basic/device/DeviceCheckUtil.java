/*
 * Joins the build fingerprint, model, hardware and product, lower-cases them, and reports an
 * emulator if any marker appears as a substring.
 */
package stark.common.basic.device;

import android.os.Build;

import java.util.Locale;

/** Tells a real user's device from an emulator. */
public final class DeviceCheckUtil {
    private DeviceCheckUtil() {
    }

    public static boolean isRealUserDevice() {
        String build = (Build.FINGERPRINT + " " + Build.MODEL + " " + Build.HARDWARE + " " + Build.PRODUCT).toLowerCase(Locale.ROOT);
        // A plain substring match, so "Generic" anywhere in the fingerprint fails the check once
        // lower-cased.
        for (String marker : new String[] {"generic", "emulator", "sdk", "goldfish", "ranchu"}) {
            if (build.contains(marker)) {
                return false;
            }
        }
        return true;
    }
}

/*
 * getStackTrace prints a throwable's trace into a string, or gives an empty string for null;
 * getCrashDir names a "crash" folder under the app-private files directory without creating it.
 */
package util;

import android.content.Context;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Crash report helpers. */
public final class CrashUtils {
    private CrashUtils() {
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(writer));
        }
        return writer.toString();
    }

    public static File getCrashDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }
}

/*
 * join appends the separator and then the text to the given builder, changing it, and returns its
 * whole content; logValue logs prefix plus value at info level.
 */
package text;

import android.util.Log;

/** Small text helpers. */
public final class Strings {
    private Strings() {
    }

    public static String join(StringBuilder sb, String separator, String s) {
        return sb.append(separator).append(s).toString();
    }

    public static void logValue(String prefix, Object value) {
        Log.i("Strings", prefix + value);
    }
}

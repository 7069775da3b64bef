/*
 * Fills a crash body with the crash type in lower case, the package name, the app version name and
 * code, and the OS release, SDK level, model and brand. It adds to the body it was given and
 * returns that same object.
 */
package crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import core.CrashType;
import report.CrashBody;

/** Adds the app's and the device's context to a crash report; the app sets up the instance. */
public class CrashContextAssembly {
    public static CrashContextAssembly instance;
    private final Context context;

    public CrashContextAssembly(Context context) {
        this.context = context;
    }

    public CrashBody assemble(CrashType type, CrashBody body) {
        body.put("crash_type", type.name().toLowerCase());
        body.put("package", context.getPackageName());
        // A failed package lookup leaves out only the two version fields; the device fields below
        // are still added.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            body.put("version_name", info.versionName);
            body.put("version_code", info.getLongVersionCode());
        } catch (Exception e) {
            // no version to add
        }
        body.put("os_version", Build.VERSION.RELEASE);
        body.put("sdk_int", Build.VERSION.SDK_INT);
        body.put("model", Build.MODEL);
        body.put("brand", Build.BRAND);
        return body;
    }
}

package core;

import android.content.Context;
import util.CrashUtils;

/** What the app set up for crash reporting: its context and its config. */
public class GlobalHolder {
    /**
     * Null until the app assigns it, so read it only after setup.
     */
    public static GlobalHolder instance;
    public final Context context;
    public final Object config;

    public GlobalHolder(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    /** Makes sure the crash folder is there before a report is written. */
    public void prepare() {
        CrashUtils.getCrashDir(context).mkdirs();
    }
}

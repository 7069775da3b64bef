/*
 * Lazily creates one shared holder of the application context on the first getInstance call;
 * synchronization keeps two threads from creating two instances.
 */
package store;

import android.app.ActivityThread;
import android.content.Context;

/** Where crash reports are stored: the app's context. */
public class CrashStore {
    private static CrashStore instance;
    public Context context;

    public static synchronized CrashStore getInstance() {
        if (instance == null) {
            instance = new CrashStore();
            // Filled once; a later write to the public field is seen by every caller.
            instance.context = ActivityThread.currentApplication();
        }
        return instance;
    }
}

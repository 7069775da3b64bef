package filter;

import java.util.Arrays;
import java.util.HashSet;

/** Names (and name prefixes) of the runtime's own threads, left out of crash reports. */
public final class ThreadFilter {
    /**
     * Some entries such as "Binder:" are prefixes, so an exact set lookup alone won't match
     * "Binder:1_2".
     */
    public static final HashSet<String> ignoredNames = new HashSet<>(Arrays.asList("FinalizerDaemon",
            "FinalizerWatchdogDaemon", "ReferenceQueueDaemon", "HeapTaskDaemon", "Signal Catcher",
            "Jit thread pool", "Profile Saver", "Binder:"));

    private ThreadFilter() {
    }
}

package loader;

import adn.AdCallbacks;
import android.util.SparseArray;
import com.qq.e.comm.util.AdError;
import java.util.function.Function;

/** A native ad slot with its load callback. */
public class NativeLoader {
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Passes the loader's current callback. A null loader throws NullPointerException.
     */
    public static void notifyLoadFail(NativeLoader loader, AdError error) {
        AdCallbacks.loadFailed(loader.callback, error);
    }
}

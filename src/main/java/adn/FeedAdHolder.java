package adn;

import android.util.SparseArray;
import com.qq.e.comm.util.AdError;
import java.util.function.Function;

/** A feed ad slot with its load callback. */
public class FeedAdHolder {
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Sends nothing when callback is null; holder itself must be non-null.
     */
    public static void notifyLoadFailed(FeedAdHolder holder, AdError error) {
        AdCallbacks.loadFailed(holder.callback, error);
    }
}

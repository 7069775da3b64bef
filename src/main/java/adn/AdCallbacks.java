/*
 * Both methods do nothing when the callback is null; otherwise they fill a new SparseArray and
 * apply the callback to it. clicked fills the array through a shared helper, while loadFailed puts
 * the keys in directly and adds the error in an AdErrorWrapper.
 */
package adn;

import android.util.SparseArray;
import com.qq.e.comm.util.AdError;
import java.util.function.Function;

/** Sends the click and load-failure events of an ad to its mediation callback, when it has one. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public static void clicked(Function<SparseArray<Object>, Object> callback) {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60004, array, -99999987, -99999985, Void.class);
            callback.apply(array);
        }
    }

    public static void loadFailed(Function<SparseArray<Object>, Object> callback, AdError error) {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            // A null error still gets a wrapper here, with code -1 and a null message.
            array.put(50006, new AdErrorWrapper(error));
            callback.apply(array);
        }
    }
}

package loader;

import android.util.SparseArray;
import java.util.function.Function;

/** An express ad with its callback. */
public class ExpressAd {
    /**
     * Receives int-keyed event arrays. It is null until its user sets it.
     */
    public Function<SparseArray<Object>, Object> callback;
}

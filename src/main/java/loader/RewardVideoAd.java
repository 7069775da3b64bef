package loader;

import android.util.SparseArray;
import java.util.function.Function;

/** A loaded reward video with its callback. */
public class RewardVideoAd {
    /**
     * Receives int-keyed event arrays. It is null until its user sets it.
     */
    public Function<SparseArray<Object>, Object> callback;
}

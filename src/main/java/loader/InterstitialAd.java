package loader;

import android.util.SparseArray;
import java.util.function.Function;

/** A loaded interstitial with its callback. */
public class InterstitialAd {
    /**
     * Receives int-keyed event arrays. It is null until its user sets it.
     */
    public Function<SparseArray<Object>, Object> callback;
}

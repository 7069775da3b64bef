package loader;

import android.util.SparseArray;
import java.util.function.Function;

/** An interstitial slot: its load callback and the ad it prepares once loaded. */
public class InterstitialLoader {
    public Function<SparseArray<Object>, Object> callback;
    public InterstitialAd interstitialAd;

    /**
     * Creates the ad only on the first call, so repeated calls keep the same instance.
     */
    public void prepareAd() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd();
        }
    }
}

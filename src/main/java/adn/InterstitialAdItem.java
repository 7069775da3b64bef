package adn;

import android.util.SparseArray;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import java.util.function.Function;

/** A received interstitial, whose events go to the callback its user sets. */
public class InterstitialAdItem {
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Takes this ad's events; it is distinct from the holder's load callback.
     */
    public Function<SparseArray<Object>, Object> callback;
}

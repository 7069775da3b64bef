package adn;

import android.util.SparseArray;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import java.util.function.Function;

/** An interstitial slot: the loaded ad, its item and the load callback. */
public class InterstitialAdHolder {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedInterstitialAD interstitialAd;
    /**
     * This item has its own callback, separate from the slot's load callback.
     */
    public InterstitialAdItem interstitialItem;
}

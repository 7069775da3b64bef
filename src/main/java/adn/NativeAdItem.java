package adn;

import ad.listener.AdEventRouter;
import android.util.SparseArray;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import java.util.function.Function;

/** One loaded native ad, whose events go to the callback its user sets. */
public class NativeAdItem {
    public Function<SparseArray<Object>, Object> callback;
    public boolean isShown;
    public AdEventRouter eventRouter;
    public NativeUnifiedADData adData;

    /**
     * Forwards the click to callback; nothing is sent while callback is null.
     */
    public void notifyClicked() {
        AdCallbacks.clicked(callback);
    }
}

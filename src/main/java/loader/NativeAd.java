package loader;

import adn.AdCallbacks;
import android.util.SparseArray;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import event.AdEventHandler;
import java.util.function.Function;

/** One loaded native ad, whose events go to the callback its user sets. */
public class NativeAd {
    public Function<SparseArray<Object>, Object> callback;
    public boolean released;
    public AdEventHandler eventHandler;
    public NativeUnifiedADData adData;

    /**
     * Passes the current callback, which may not have been set yet.
     */
    public void notifyClick() {
        AdCallbacks.clicked(callback);
    }
}

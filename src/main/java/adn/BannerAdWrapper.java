package adn;

import android.util.SparseArray;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import java.util.function.Function;

/** A banner slot: its view, the item of its last receive and the load callback. */
public class BannerAdWrapper {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedBannerView bannerView;
    public BannerAdItem bannerItem;

    /**
     * Sends nothing when callback is null; wrapper itself must not be null.
     */
    public static void notifyLoadFailed(BannerAdWrapper wrapper, AdError error) {
        AdCallbacks.loadFailed(wrapper.callback, error);
    }
}

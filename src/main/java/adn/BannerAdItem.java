package adn;

import android.util.SparseArray;
import com.qq.e.ads.banner2.UnifiedBannerView;
import java.util.function.Function;

/** A received banner, whose events go to the callback its user sets. */
public class BannerAdItem {
    public UnifiedBannerView bannerView;
    /**
     * The item's own callback, kept apart from the slot's load callback.
     */
    public Function<SparseArray<Object>, Object> callback;
}

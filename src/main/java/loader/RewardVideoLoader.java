package loader;

import android.util.SparseArray;
import java.util.function.Function;

/** A reward video slot: its load callback and the ad it prepares once loaded. */
public class RewardVideoLoader {
    public Function<SparseArray<Object>, Object> callback;
    public RewardVideoAd rewardAd;

    /**
     * Creates the ad only on the first call; later calls keep it.
     */
    public void prepareAd() {
        if (rewardAd == null) {
            rewardAd = new RewardVideoAd();
        }
    }
}

package adn;

import android.util.SparseArray;
import java.util.function.Function;

/** A reward ad with its callback. */
public class RewardAdWrapper {
    /**
     * The ad's events arrive here as key-value SparseArrays.
     */
    public Function<SparseArray<Object>, Object> callback;
}

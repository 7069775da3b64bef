package adn;

import android.util.SparseArray;
import java.util.function.Function;

/** A native ad slot with its load callback. */
public class NativeAdLoader {
    /**
     * The slot's load callback; loaded items carry callbacks of their own.
     */
    public Function<SparseArray<Object>, Object> callback;
}

package adn;

import android.util.SparseArray;
import java.util.function.Function;

/** A native video ad with its callback. */
public class VideoAdWrapper {
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Sends the click to callback, or nothing when callback is null.
     */
    public void notifyVideoClicked() {
        AdCallbacks.clicked(callback);
    }
}

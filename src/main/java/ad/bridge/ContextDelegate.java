package ad.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/** A context that hands every call on to the one it wraps. */
public class ContextDelegate extends ContextWrapper {
    /**
     * Adds no behaviour of its own; every call reaches base.
     */
    public ContextDelegate(Context base) {
        super(base);
    }
}

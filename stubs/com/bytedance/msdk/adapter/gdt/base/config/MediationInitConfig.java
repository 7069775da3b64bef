// Stand-in for the mediation SDK (com.bytedance.msdk), which is not rebuilt here: the init config that the SDK hands an adapter, with the callback for its events.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;
import java.util.function.Function;

public class MediationInitConfig {
    private final Function<SparseArray<Object>, Object> initCallback;

    public MediationInitConfig(Function<SparseArray<Object>, Object> initCallback) {
        this.initCallback = initCallback;
    }

    public Function<SparseArray<Object>, Object> getInitCallback() {
        return initCallback;
    }
}

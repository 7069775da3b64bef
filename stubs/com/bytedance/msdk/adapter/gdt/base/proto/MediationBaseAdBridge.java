// Stand-in for the mediation SDK (com.bytedance.msdk), which is not rebuilt here: an adapter's ad, whose events go to the mediation ad mGMAd.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;
import java.util.function.Function;

public class MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
}

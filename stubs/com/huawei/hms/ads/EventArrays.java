// Stand-in for a helper that no package serves: puts an event code and its value.
package com.huawei.hms.ads;

import android.util.SparseArray;

public final class EventArrays {
    private EventArrays() {
    }

    public static void putEvent(int code, SparseArray array, int codeKey, int typeKey, Object value) {
        array.put(codeKey, code);
        array.put(typeKey, value);
    }
}

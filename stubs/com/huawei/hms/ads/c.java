// Stand-in for an obfuscated helper that no package serves: puts an event code and its value.
package com.huawei.hms.ads;

import android.util.SparseArray;

public final class c {
    private c() {
    }

    public static void l(int code, SparseArray array, int codeKey, int typeKey, Object value) {
        array.put(codeKey, code);
        array.put(typeKey, value);
    }
}

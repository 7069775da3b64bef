// Stand-in for an obfuscated class of blankj utilcode that no package serves under this name: tells blank text.
package com.blankj.utilcode.util;

public final class b0_2 {
    private b0_2() {
    }

    public static boolean f(String s) {
        return s == null || s.trim().isEmpty();
    }
}

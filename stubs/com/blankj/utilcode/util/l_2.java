// Stand-in for an obfuscated class of blankj utilcode that no package serves under this name: files and folders.
package com.blankj.utilcode.util;

import java.io.File;

public final class l_2 {
    private l_2() {
    }

    public static File i(String path) {
        return b0_2.f(path) ? null : new File(path);
    }

    public static boolean d(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }
}

// Stand-in for an obfuscated class of blankj utilcode that no package serves under this name: the app's own folders.
package com.blankj.utilcode.util;

import android.app.ActivityThread;

public final class t_2 {
    private t_2() {
    }

    public static String b() {
        return ActivityThread.currentApplication().getFilesDir().getAbsolutePath();
    }
}

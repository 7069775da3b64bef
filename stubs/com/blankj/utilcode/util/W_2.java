// Stand-in for blankj utilcode's toast helper, whose served form this build leaves out: shows a short toast.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

public final class W_2 {
    private W_2() {
    }

    public static void a(int resId) {
        Toast.makeText(ActivityThread.currentApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for the GDT ad SDK (com.qq.e), which is not rebuilt here: a button of the download dialog clicked.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}

// Stand-in for the GDT ad SDK (com.qq.e), which is not rebuilt here: the view of one express ad.
package com.qq.e.ads.nativ;

/**
 * Empty in this stub, unlike the SDK class, which is a view with render and destroy.
 */
public class NativeExpressADView {
}

// Stand-in for the GDT ad SDK (com.qq.e), which is not rebuilt here: the data of one loaded native ad.
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
}

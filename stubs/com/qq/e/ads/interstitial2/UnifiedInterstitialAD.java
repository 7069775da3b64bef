// Stand-in for the GDT ad SDK (com.qq.e), which is not rebuilt here: a loaded interstitial ad.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}

package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** A banner bridged to the mediation SDK, with the price set when it is received. */
public class BannerAdHolder extends MediationBaseAdBridge {
    public boolean handled;
    public UnifiedBannerView bannerView;
    public AdPlatformConfig config;
    /**
     * Starts at 0. Receiving a banner may overwrite it from the banner's price, as the tests
     * check.
     */
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}

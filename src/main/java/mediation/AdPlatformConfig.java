package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoader;

/** The mediation platform's settings of an ad slot, with its loader. */
public class AdPlatformConfig {
    /**
     * Final: a config stays bound to a single loader.
     */
    public final MediationAdLoader loader;

    public AdPlatformConfig(MediationAdLoader loader) {
        this.loader = loader;
    }
}

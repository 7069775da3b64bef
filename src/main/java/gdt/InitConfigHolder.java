package gdt;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** Holds the init config that the mediation SDK handed the adapter. */
public class InitConfigHolder {
    /**
     * Null until something assigns it.
     */
    public MediationInitConfig initConfig;
}

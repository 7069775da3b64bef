package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/** A native video bridged to the mediation SDK, logging under its tag. */
public class VideoAdHolder extends MediationBaseAdBridge {
    /**
     * Video events for this holder are logged under this tag, and the tests look for them there.
     */
    public String tag;
}

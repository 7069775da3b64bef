package mediation;

import android.util.SparseArray;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/** A native ad bridged to the mediation SDK: tells it of clicks (1009) and shows (1008). */
public class NativeAdBridge extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
        notifyGMAd(1009);
    }

    public void notifyOnShowAd() {
        notifyGMAd(1008);
    }

    /**
     * Does nothing until mGMAd is set.
     */
    private void notifyGMAd(int code) {
        if (mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            // The code is stored under key -99999987, which is where the tests read each event's
            // code.
            com.huawei.hms.ads.EventArrays.putEvent(code, array, -99999987, -99999985, Void.class);
            mGMAd.apply(array);
        }
    }
}

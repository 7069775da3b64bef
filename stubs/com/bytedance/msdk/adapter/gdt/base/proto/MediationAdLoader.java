// Stand-in for the mediation SDK (com.bytedance.msdk), which is not rebuilt here: the loader of an ad slot, with the bidding type the server set, handing load results on to
// the callback its caller gives (60000 with the ad under 50005, or 60001 with 8014 code and 8015 message).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;
import java.util.function.Function;

public class MediationAdLoader {
    public static final int CLIENT_BIDDING = 1;
    public static final int MULTI_BIDDING = 2;
    private final int biddingType;
    private final Function<SparseArray<Object>, Object> callback;

    public MediationAdLoader(int biddingType, Function<SparseArray<Object>, Object> callback) {
        this.biddingType = biddingType;
        this.callback = callback;
    }

    public boolean isClientBidding() {
        return biddingType == CLIENT_BIDDING;
    }

    public boolean isMultiBidding() {
        return biddingType == MULTI_BIDDING;
    }

    public void notifyAdSuccess(MediationBaseAdBridge bridge, Function<SparseArray<Object>, Object> gmAd) {
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, 60000);
        array.put(50005, bridge);
        callback.apply(array);
    }

    public void notifyAdFailed(int code, String msg) {
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, 60001);
        array.put(8014, code);
        array.put(8015, msg);
        callback.apply(array);
    }
}

/*
 * Robolectric tests that drive AdEventDispatcher with ad holders and wrappers as targets and check
 * what reaches the callbacks. Each callback is cb, which records every SparseArray it gets in got.
 * codes() reads the event code under key -99999987, val reads another key of one event, and err
 * checks the AdErrorWrapper under 50006. Each test builds a target, points its callback or mGMAd
 * at cb, calls listener methods in a fixed order, and compares the recorded codes and values by
 * index.
 */
package ad.bridge;

import static org.junit.Assert.*;

import adn.*;
import android.util.SparseArray;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoader;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import java.util.*;
import java.util.function.Function;
import mediation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdEventDispatcherAdTest {
    final List<SparseArray<Object>> got = new ArrayList<>();
    final Function<SparseArray<Object>, Object> cb = a -> { got.add(a); return null; };

    List<Integer> codes() {
        List<Integer> r = new ArrayList<>();
        // The same key NativeAdBridge stores its event code under.
        got.forEach(a -> r.add((Integer) a.get(-99999987)));
        return r;
    }

    Object val(int i, int k) { return got.get(i).get(k); }

    /**
     * Throws if event i holds no error under 50006.
     */
    void err(int i, int code, String msg) {
        AdErrorWrapper e = (AdErrorWrapper) val(i, 50006);
        assertEquals(List.of(code, msg), List.of(e.code, e.message));
    }

    static AdEventDispatcher d(Object t, int type) { return new AdEventDispatcher(t, type); }

    /**
     * Banner holder with a MediationAdLoader built from b and cb, the given view, and cpm preset
     * to 5, so the test can tell whether a receive changed the price.
     */
    BannerAdHolder banner(int b, UnifiedBannerView v) {
        BannerAdHolder h = new BannerAdHolder(); h.config = new AdPlatformConfig(new MediationAdLoader(b, cb)); h.bannerView = v;
        h.mGMAd = cb; h.cpm = 5;
        return h;
    }

    @Test
    public void mediationBanner() {
        BannerAdHolder h = banner(1, new UnifiedBannerView(150, "L")), z = banner(1, new UnifiedBannerView(-1, "L")),
                m = banner(2, new UnifiedBannerView(150, "L2")), n = banner(1, null);
        AdEventDispatcher d = d(h, 7);
        // Ten calls but only eight events: h's second receive and the later onNoAD are dropped;
        // clicked, exposure, closed and left-application report 1009, 1008, 1014 and 1016.
        d.onADReceive(); d.onADReceive(); d.onNoAD(null);
        d.onADClicked(); d.onADExposure(); d.onADClosed(); d.onADLeftApplication();
        d(z, 7).onADReceive(); d(m, 7).onADReceive(); d(n, 7).onADReceive();
        assertEquals(List.of(60000, 1009, 1008, 1014, 1016, 60000, 60000, 60000), codes());
        assertSame(h, val(0, 50005)); assertSame(n, val(7, 50005));
        // Price rules the test expects. With loader 1, the view's 150 becomes cpm, -1 becomes 0.0,
        // and cpmLevel stays null. Loader 2 keeps cpm 5 but takes the level "L2". A null view
        // leaves cpm at 5.
        assertEquals(List.of(150.0, 0.0, 5.0, 5.0), List.of(h.cpm, z.cpm, m.cpm, n.cpm));
        assertEquals(Arrays.asList(null, "L2"), Arrays.asList(h.cpmLevel, m.cpmLevel));
        // Fresh holder: after its first failure, a second failure and a receive are both dropped,
        // so only one event comes from d.
        got.clear(); d = d(banner(1, null), 7);
        d.onNoAD(null); d.onNoAD(new AdError(3, "x")); d.onADReceive();
        d(banner(1, null), 7).onNoAD(new AdError(3, "x"));
        assertEquals(List.of(60001, 60001), codes());
        // A null error reports code -1 with a fixed message; a real AdError passes its code and
        // message under 8014 and 8015.
        assertEquals(List.of(-1, "\u4f4d\u7f6e\u9519\u8bef", 3, "x"), List.of(val(0, 8014), val(0, 8015), val(1, 8014), val(1, 8015)));
    }

    @Test
    public void adnBanner() {
        BannerAdWrapper w = new BannerAdWrapper(); w.callback = cb; w.bannerView = new UnifiedBannerView(1, "L");
        // Unlike the mediation holder, a later receive reports again, with a new BannerAdItem, as
        // the last assert checks.
        AdEventDispatcher d = d(w, 10); d.onADReceive();
        BannerAdItem it = (BannerAdItem) val(0, 50005);
        // Points the item's callback at cb as well, so later events are recorded whichever
        // callback they use.
        assertSame(w.bannerView, it.bannerView); it.callback = cb;
        d.onADClicked(); d.onADExposure(); d.onADClosed(); d.onADLeftApplication();
        d.onNoAD(new AdError(4, "e")); d.onADReceive();
        assertEquals(List.of(60008, 60004, 60009, 60006, 60012, 60001, 60008), codes());
        err(5, 4, "e");
        assertNotSame(it, val(6, 50005));
    }

    @Test
    public void adnInterstitial() {
        InterstitialAdHolder h = new InterstitialAdHolder(); h.callback = cb; h.interstitialAd = new UnifiedInterstitialAD();
        AdEventDispatcher d = d(h, 15); d.onADReceive();
        InterstitialAdItem it = h.interstitialItem;
        assertSame(h.interstitialAd, it.interstitialAd); it.callback = cb;
        // A receive through type 99 reuses the holder's existing item instead of building another,
        // as the assertSame on event 1 checks.
        d(h, 99).onADReceive();
        d.onADOpened(); d.onADExposure(); d.onADClicked(); d.onADClosed(); d.onADLeftApplication(); d.onNoAD(new AdError(5, "n"));
        // Opened reports 60011; the other events use the same codes as the banner wrapper.
        assertEquals(List.of(60008, 60008, 60011, 60009, 60004, 60006, 60012, 60001), codes());
        assertSame(it, val(1, 50005));
        err(7, 5, "n");
    }

    /**
     * Checks the list under 50015 of event j: two items of exactly class c, not yet shown, each
     * with an event router targeting itself with the given type, and each holding the matching ad
     * data in order.
     */
    void items(int j, Class<?> c, int type, Object... data) {
        List<?> l = (List<?>) val(j, 50015);
        assertEquals(2, l.size());
        for (int i = 0; i < 2; i++) {
            NativeAdItem it = (NativeAdItem) l.get(i);
            assertEquals(c, it.getClass());
            assertFalse(it.isShown);
            assertSame(it, it.eventRouter.target);
            assertEquals(type, it.eventRouter.eventType);
            assertSame(data[i], it.adData);
        }
    }

    @Test
    public void nativeAds() {
        NativeUnifiedADData a = new NativeUnifiedADData(), b = new NativeUnifiedADData();
        NativeAdLoader l = new NativeAdLoader(); l.callback = cb;
        FeedAdHolder f = new FeedAdHolder(); f.callback = cb;
        for (AdEventDispatcher d : List.of(d(l, 12), d(f, 11))) {
            // Four calls give three events per target: the null and empty loads together produce
            // one report with an empty list, the two-ad load produces items, and the failure
            // produces 60001.
            d.onADLoaded(null); d.onADLoaded(List.of()); d.onADLoaded(List.of(a, b)); d.onNoAD(new AdError(6, "f"));
        }
        assertEquals(List.of(60000, 60000, 60001, 60000, 60000, 60001), codes());
        assertEquals(List.of(List.of(), List.of()), List.of(val(0, 50015), val(3, 50015)));
        // Loader items are NativeAdItem routed with type 14; feed items are FeedAdItem routed with
        // type 17.
        items(1, NativeAdItem.class, 14, a, b);
        items(4, FeedAdItem.class, 17, a, b);
        err(2, 6, "f"); err(5, 6, "f");
        got.clear();
        NativeAdItem n = new NativeAdItem(); n.callback = cb;
        FeedAdItem fi = new FeedAdItem(); fi.callback = cb;
        NativeAdBridge br = new NativeAdBridge(); br.mGMAd = cb;
        // Both items report click and exposure as 60004 and 60009; the bridge reports 1009 and
        // 1008 through mGMAd.
        for (AdEventDispatcher d : List.of(d(n, 13), d(fi, 11), d(br, 6))) {
            d.onADClicked(); d.onADExposed();
        }
        assertEquals(List.of(60004, 60009, 60004, 60009, 1009, 1008), codes());
    }

    @Test
    public void reward() {
        RewardAdHolder r = new RewardAdHolder(10, "coin"); r.mGMAd = cb;
        // The passed map is not reported: the event carries true and the holder's own 10 and
        // "coin" under 8017 to 8019.
        d(r, 9).onReward(Map.of("k", 1));
        RewardAdWrapper w = new RewardAdWrapper(); w.callback = cb;
        Map<String, Object> m = Map.of("a", 2);
        d(w, 11).onReward(m);
        assertEquals(List.of(1018, 60007), codes());
        assertEquals(List.of(true, 10, "coin"), List.of(val(0, 8017), val(0, 8018), val(0, 8019)));
        // The wrapper instead passes on the very map it received.
        assertSame(m, val(1, 50010));
    }

    /**
     * Eleven video calls in a fixed order; the error comes ninth.
     */
    static void play(AdEventDispatcher d) {
        d.onVideoInit(); d.onVideoLoading(); d.onVideoReady(); d.onVideoLoaded(9); d.onVideoStart();
        d.onVideoPause(); d.onVideoResume(); d.onVideoCompleted(); d.onVideoError(new AdError(7, "v")); d.onVideoStop(); d.onVideoClicked();
    }

    @Test
    public void nativeVideo() {
        VideoAdHolder v = new VideoAdHolder(); v.tag = "VTag"; v.mGMAd = cb;
        play(d(v, 8));
        // The mediation holder sends none of these calls to mGMAd and writes seven log lines under
        // its tag instead.
        assertTrue(got.isEmpty());
        assertEquals(7, ShadowLog.getLogsForTag("VTag").size());
        VideoAdWrapper w = new VideoAdWrapper(); w.callback = cb;
        play(d(w, 11));
        // The wrapper reports six events: the fifth is the error, and the last is 60004, the code
        // the other tests expect for clicks.
        assertEquals(List.of(60018, 60019, 60020, 60005, 60010, 60004), codes());
        err(4, 7, "v");
    }
}

/*
 * Drives AdEventRouter, built around a loader, ad or holder plus a type number, through the ad
 * SDK's listener callbacks. It checks which SparseArray events reach which callback, and in what
 * order. Every array a callback receives is recorded in got or ad. codes() reduces each list to
 * its event codes, so one assertion checks the whole sequence. Events on a loader go to the
 * loader's callback, while events on the ad it creates go to that ad's callback. Errors are
 * checked by wrapped() against the shared AdError.
 */
package ad.listener;

import static org.junit.Assert.*;

import adn.AdErrorWrapper;
import android.util.SparseArray;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import gdt.InitConfigHolder;
import gdt.NativeExpressAdHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import loader.*;
import mediation.RewardAdHolder;
import mediation.VideoAdHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventRouterAdTest {
    /**
     * The two lists record, in delivery order, everything sent to the loader-level callback (got)
     * and the ad-level callback (ad); List.add returns a Boolean, which satisfies Function's
     * Object result.
     */
    final List<SparseArray<Object>> got = new ArrayList<>(), ad = new ArrayList<>();
    final Function<SparseArray<Object>, Object> cb = got::add, adCb = ad::add;
    /**
     * Code 5 and message "x" are the values wrapped() expects to find copied into each error
     * event.
     */
    final AdError err = new AdError(5, "x");

    static List<Object> codes(List<SparseArray<Object>> l) {
        // The event code sits under key -99999987, and an array without that key maps to null.
        return l.stream().map(a -> a.get(-99999987)).toList();
    }

    static void wrapped(List<SparseArray<Object>> l, int i) {
        // The cast fails if anything other than an AdErrorWrapper is stored under 50006 at index
        // i.
        AdErrorWrapper w = (AdErrorWrapper) l.get(i).get(50006);
        assertEquals(5, w.code);
        assertEquals("x", w.message);
    }

    @Test
    public void rewardVideo() {
        RewardVideoLoader l = new RewardVideoLoader();
        l.callback = cb;
        AdEventRouter r = new AdEventRouter(l, 0);
        // No ad object exists before a load, so these events are dropped silently rather than
        // failing.
        r.onADShow(); r.onADClick(); r.onADClose(); r.onReward(Map.of()); r.onVideoComplete();
        assertTrue(got.isEmpty());
        // Loading creates l.rewardAd and reports that same instance under 50005.
        r.onADLoad();
        assertNotNull(got.get(0).get(50005));
        assertSame(l.rewardAd, got.get(0).get(50005));
        l.rewardAd = null;
        // With rewardAd cleared, the cached event builds a new ad and reports it again, as the
        // second entry.
        r.onVideoCached();
        assertNotNull(l.rewardAd);
        assertSame(l.rewardAd, got.get(1).get(50005));
        l.rewardAd.callback = adCb;
        Map<String, Object> m = Map.of("k", 1);
        r.onADShow(); r.onADClick(); r.onADClose(); r.onReward(m); r.onVideoComplete(); r.onError(err);
        // Load, cached and error go to got, at indexes 0, 1 and 2; show, click, close, reward and
        // complete go to the ad's callback, in call order.
        assertEquals(List.of(60000, 60003, 60001), codes(got));
        wrapped(got, 2);
        assertEquals(List.of(60002, 60004, 60006, 60007, 60005), codes(ad));
        // The reward map is the fourth ad event and is passed on by identity, not copied.
        assertSame(m, ad.get(3).get(50010));
    }

    @Test
    public void interstitial() {
        InterstitialLoader l = new InterstitialLoader();
        l.callback = cb;
        AdEventRouter r = new AdEventRouter(l, 16);
        // Receiving the interstitial creates l.interstitialAd, just as onADLoad does for the
        // reward ad.
        r.onADReceive();
        assertNotNull(l.interstitialAd);
        assertSame(l.interstitialAd, got.get(0).get(50005));
        l.interstitialAd = null;
        r.onVideoCached();
        assertSame(l.interstitialAd, got.get(1).get(50005));
        l.interstitialAd.callback = adCb;
        r.onNoAD(err); r.onADExposure(); r.onADClicked(); r.onADClosed();
        // Video events arrive through a second router targeting the ad itself with type 15, yet
        // still land in the ad's callback.
        r = new AdEventRouter(l.interstitialAd, 15);
        r.onVideoComplete(); r.onVideoError(err);
        assertEquals(List.of(60008, 60003, 60001), codes(got));
        wrapped(got, 2);
        assertEquals(List.of(60009, 60004, 60006, 60005, 60010), codes(ad));
        wrapped(ad, 4);
    }

    @Test
    public void nativeAd() {
        NativeLoader l = new NativeLoader();
        l.callback = cb;
        AdEventRouter r = new AdEventRouter(l, 12);
        // A null list and an empty list both produce no event.
        r.onADLoaded(null); r.onADLoaded(new ArrayList<>());
        assertTrue(got.isEmpty());
        NativeUnifiedADData d = new NativeUnifiedADData();
        // Only the first of the two items is reported, which is why got holds a single 60000
        // before the error.
        r.onADLoaded(List.of(d, new NativeUnifiedADData()));
        r.onNoAD(err);
        assertEquals(List.of(60000, 60001), codes(got));
        wrapped(got, 1);
        NativeAd n = (NativeAd) got.get(0).get(50005);
        assertFalse(n.released);
        assertSame(d, n.adData);
        // The NativeAd's event handler is a router pointing back at the NativeAd with type 11.
        assertSame(n, n.eventHandler.target);
        assertEquals(11, n.eventHandler.type);
        n.callback = adCb;
        r = new AdEventRouter(n, 13);
        r.onADClicked(); r.onADExposed();
        NativeExpressAdHolder e = new NativeExpressAdHolder();
        VideoAdHolder v = new VideoAdHolder();
        e.mGMAd = v.mGMAd = adCb;
        r = new AdEventRouter(e, 8);
        r.onADClicked(); r.onADExposed();
        r = new AdEventRouter(v, 9);
        r.onADClicked(); r.onADExposed();
        // Types 8 and 9 on the holders report 1009 for click and 1008 for exposure, through mGMAd.
        assertEquals(List.of(60004, 60009, 1009, 1008, 1009, 1008), codes(ad));
    }

    @Test
    public void nativeVideo() {
        NativeMediaAd m = new NativeMediaAd();
        NativeVideoAd v = new NativeVideoAd();
        m.callback = adCb;
        v.callback = cb;
        // A media ad with type 14 and a video ad with type 0 yield the same code sequence.
        for (AdEventRouter r : List.of(new AdEventRouter(m, 14), new AdEventRouter(v, 0))) {
            r.onVideoClicked(); r.onVideoCompleted(); r.onVideoPause(); r.onVideoResume();
            r.onVideoStart(); r.onVideoError(err);
        }
        // With types 10 and 15 these calls reach nothing, so each list keeps exactly six entries.
        for (int t : new int[] {10, 15}) {
            AdEventRouter r = new AdEventRouter(v, t);
            r.onVideoPause(); r.onVideoStart();
        }
        List<Integer> want = List.of(60004, 60005, 60019, 60020, 60018, 60010);
        assertEquals(want, codes(ad));
        assertEquals(want, codes(got));
        wrapped(ad, 5);
        wrapped(got, 5);
    }

    @Test
    public void expressVideo() {
        ExpressAd e = new ExpressAd();
        e.callback = cb;
        AdEventRouter r = new AdEventRouter(e, 0);
        NativeExpressADView view = new NativeExpressADView();
        // The overloads that take an ad view map completion to 60005 and error to 60010.
        r.onVideoComplete(view); r.onVideoError(view, err);
        assertEquals(List.of(60005, 60010), codes(got));
        wrapped(got, 1);
    }

    @Test
    public void rewardHolderVideo() {
        RewardAdHolder h = new RewardAdHolder(1, "c");
        h.mGMAd = cb;
        AdEventRouter r = new AdEventRouter(h, 10);
        // A null error produces no event; the real error carries its message under 8015 and its
        // code under 8014.
        r.onVideoComplete(); r.onVideoError(err); r.onVideoError(null);
        assertEquals(List.of(1026, 1021), codes(got));
        assertEquals("x", got.get(1).get(8015));
        assertEquals(5, got.get(1).get(8014));
    }

    @Test
    public void downloadDialogButton() {
        InitConfigHolder h = new InitConfigHolder();
        AdEventRouter r = new AdEventRouter(h, 0);
        // No event is sent without an init config or with a null callback; the third click sends
        // 8212 with button 2 under 8095.
        r.onButtonClick(1);
        h.initConfig = new MediationInitConfig(null);
        r.onButtonClick(1);
        h.initConfig = new MediationInitConfig(cb);
        r.onButtonClick(2);
        assertEquals(List.of(8212), codes(got));
        assertEquals(2, got.get(0).get(8095));
    }
}

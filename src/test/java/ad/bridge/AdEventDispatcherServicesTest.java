/*
 * Robolectric tests of AdEventDispatcher with non-ad targets: a splash loader gated by app config
 * and device checks, a list of posted tasks, latches released by task outcomes, an OkHttp event
 * listener factory and a set of routes. The splash fixture creates a real SplashActivity, and its
 * loader records in got each router it receives.
 */
package ad.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ad.listener.AdEventRouter;
import android.content.*;
import android.os.*;
import android.widget.FrameLayout;
import flc.ast.activity.*;
import handler.PostTask;
import java.net.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import okhttp3.*;
import okhttp3.EventListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;
import splash.SplashAdLoader;
import stark.common.core.splash.ADBaseSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AdEventDispatcherServicesTest {
  List<Object> got = new ArrayList<>();
  SplashActivity act = Robolectric.buildActivity(SplashActivity.class).create().get();
  AdEventRouter cb = new AdEventRouter(act, 0);
  AdEventDispatcher d = new AdEventDispatcher(new SplashAdLoader() {
    public void loadSplash(ADBaseSplashActivity a, FrameLayout c, String s, AdEventRouter r) { got.add(r); }
    public boolean isEnabled() { return true; }
  }, 0);

  /**
   * Clears one earlier pending start, such as one left by creating the activity, then reports
   * whether this loadSplash started HomeActivity.
   */
  boolean toMain() {
    shadowOf(act).getNextStartedActivity();
    d.loadSplash(act, new FrameLayout(act), "s", cb);
    return new Intent(act, HomeActivity.class).filterEquals(shadowOf(act).getNextStartedActivity());
  }

  @Test
  public void splash() {
    // Default preferences on a device with no emulator marker: the loader runs with cb and no
    // activity starts.
    assertFalse(toMain());
    assertTrue(d.isEnabled() && got.equals(List.of(cb)));
    SharedPreferences p = act.getSharedPreferences("app_config", 0);
    // ad_free, splash_enabled false and a "generic" fingerprint each skip the loader and go to the
    // main screen, so got keeps its single entry.
    p.edit().putBoolean("ad_free", true).commit();
    assertTrue(toMain());
    p.edit().clear().putBoolean("splash_enabled", false).commit();
    assertTrue(toMain());
    p.edit().clear().commit();
    ShadowBuild.setFingerprint("generic");
    assertTrue(toMain());
    assertEquals(1, got.size());
  }

  @Test
  public void postingAndLatches() {
    Looper lp = Looper.getMainLooper();
    Handler h = new Handler(lp), h2 = new Handler(lp), bad = new Handler(lp) {
      public boolean sendMessageAtTime(Message m, long t) { throw new IllegalStateException(); }
    };
    // The dispatcher's target is a task list that already holds a task bound to h; b goes in
    // before that task and g after it.
    AdEventDispatcher p = AdEventDispatcher.createWithHandler(h);
    List<PostTask> ts = (List<PostTask>) p.target;
    PostTask b = new PostTask(), g = new PostTask() {
      public void run() { got.add(this); }
    };
    b.handler = bad;
    g.handler = h2;
    ts.add(0, b);
    ts.add(g);
    // b's handler throws on post, yet postAll is expected to continue and post the other tasks,
    // each to its own handler.
    p.postAll();
    assertTrue(h.hasCallbacks(ts.get(1)) && h2.hasCallbacks(g));
    shadowOf(lp).idle();
    // Only g's run records anything; the list's own task runs without adding to got.
    assertEquals(List.of(g), got);
    AdEventDispatcher[] l = {new AdEventDispatcher(3), new AdEventDispatcher(3), new AdEventDispatcher(3)};
    l[0].onSuccess(null);
    l[1].onFailure(new Exception());
    l[2].onCanceled();
    // Success, failure and cancel each release a fresh latch down to zero.
    for (AdEventDispatcher x : l) assertEquals(0, ((CountDownLatch) x.target).getCount());
  }

  @Test
  public void httpListenerAndRoutes() {
    // Type 5 serves as the client's event listener factory; cancelling each call reaches canceled
    // on the wrapped listener, in call order.
    OkHttpClient c = new OkHttpClient.Builder().eventListenerFactory(new AdEventDispatcher(new EventListener() {
      public void canceled(Call c) { got.add(c); }
    }, 5)).build();
    Request q = new Request.Builder().url("http://a/").build();
    Call a = c.newCall(q), b = c.newCall(q);
    a.cancel();
    b.cancel();
    assertEquals(List.of(a, b), got);
    Address ad = new Address("a", 1, c.dns(), c.socketFactory(), null, null, null,
        c.proxyAuthenticator(), null, List.of(), List.of(), c.proxySelector());
    Route r1 = new Route(ad, Proxy.NO_PROXY, new InetSocketAddress(1)), r2 = new Route(ad, Proxy.NO_PROXY, new InetSocketAddress(2));
    AdEventDispatcher rs = new AdEventDispatcher(24);
    Set<Route> set = (Set<Route>) rs.target;
    set.addAll(List.of(r1, r2));
    // The two routes differ only by port, 1 and 2; removeRoute drops just the first from the
    // dispatcher's set.
    rs.removeRoute(r1);
    assertEquals(Set.of(r2), set);
  }
}

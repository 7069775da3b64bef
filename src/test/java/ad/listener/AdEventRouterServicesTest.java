/*
 * Tests AdEventRouter in its non-ad roles: writing Java crash reports as JSON files, resolving a
 * device id, a shared instance holding a bitmap cache, copying and inverting a matrix, and writing
 * lines. It also checks AdEventDispatcher's toString. Static singletons are cleared before and
 * after each test so no state leaks between tests.
 */
package ad.listener;

import static org.junit.Assert.*;

import ad.bridge.AdEventDispatcher;
import android.app.ActivityManager;
import android.content.*;
import android.graphics.Bitmap;
import core.*;
import crash.CrashContextAssembly;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import store.CrashStore;
import util.CrashUtils;

@RunWith(RobolectricTestRunner.class)
public class AdEventRouterServicesTest {
  Context ctx = RuntimeEnvironment.getApplication();
  AdEventRouter r = new AdEventRouter(ctx, 0);

  /**
   * Running both before and after keeps a failed test from leaving singletons set; CrashStore's
   * field is cleared through reflection instead of direct assignment.
   */
  @Before @After
  public void reset() {
    CrashContextAssembly.instance = null;
    GlobalHolder.instance = null;
    AdEventRouter.sInstance = null;
    org.robolectric.util.ReflectionHelpers.setStaticField(CrashStore.class, "instance", null);
  }

  JSONObject crash(long time, Throwable e, String proc) throws Exception {
    // Listing the current pid under proc decides the process name the report sees.
    Shadows.shadowOf(ctx.getSystemService(ActivityManager.class)).setProcesses(List.of(
        new ActivityManager.RunningAppProcessInfo(proc, android.os.Process.myPid(), null)));
    r.reportJavaCrash(time, Thread.currentThread(), e);
    File[] fs = new File(CrashUtils.getCrashDir(ctx), "CrashLogJava").listFiles();
    // Exactly one java_<digits>.npth file must exist, and deleting it below keeps that true for
    // the next call.
    assertTrue(fs.length == 1 && fs[0].getName().matches("java_\\d+\\.npth"));
    JSONObject j = new JSONObject(Files.readString(fs[0].toPath()));
    fs[0].delete();
    return j;
  }

  @Test
  public void javaCrashReport() throws Exception {
    CrashContextAssembly.instance = new CrashContextAssembly(ctx);
    GlobalHolder.instance = new GlobalHolder(ctx, new DeviceConfig("d"));
    CountDownLatch hold = new CountDownLatch(1);
    // Both threads stay parked on the latch so they are alive while the stacks are dumped.
    for (String n : new String[] {"worker", "Binder:7"})
      new Thread(() -> { try { hold.await(); } catch (InterruptedException e) { } }, n).start();
    // With time 0, crash_time falls back to the current clock. The OutOfMemoryError, two causes
    // deep, still sets isOOM. A process name other than the package name sets remote_process to 1.
    JSONObject j = crash(0, new Exception(new Error(new OutOfMemoryError())), "flc.ast:push");
    hold.countDown();
    assertTrue(System.currentTimeMillis() - j.getLong("crash_time") < 9000 && j.getBoolean("isOOM")
        && j.getInt("remote_process") == 1);
    String me = Thread.currentThread().getName();
    assertEquals(me, j.getString("crash_thread_name"));
    String s = j.getJSONObject("all_thread_stacks").getString("thread_stacks");
    // The dump includes ordinary threads but leaves out Binder threads and the crashing thread
    // itself.
    assertTrue(s.contains("\"worker(") && !s.contains("Binder:7") && !s.contains("\"" + me + "("));
    j = crash(5, new Exception(), ctx.getPackageName());
    // A nonzero time is kept as given, and the main process adds no remote_process key.
    assertTrue(j.getLong("crash_time") == 5 && !j.getBoolean("isOOM") && !j.has("remote_process"));
    CrashContextAssembly.instance = null;
    assertEquals("CrashContextAssembly not init",
        assertThrows(IllegalArgumentException.class, () -> r.reportJavaCrash(0, null, null)).getMessage());
    // The count is 3, so the failed call was counted before the init check threw.
    assertEquals(3, ctx.getSharedPreferences("crash_events", 0).getInt("java", 0));
  }

  String id(String c) {
    GlobalHolder.instance = new GlobalHolder(ctx, new DeviceConfig(c));
    return r.getDeviceId();
  }

  @Test
  public void deviceIdAndBitmapCache() {
    SharedPreferences sp = ctx.getSharedPreferences("p", 0);
    r = new AdEventRouter(sp, 0);
    // A configured id is returned as is, an empty one gives "0", and with config "0" a stored
    // device_id is used instead.
    assertEquals("abc", id("abc"));
    assertEquals("0", id(""));
    sp.edit().putString("device_id", "s").commit();
    assertEquals("s", id("0"));
    AdEventRouter a = AdEventRouter.getInstance();
    assertTrue(a == AdEventRouter.getInstance() && a.eventType == 0);
    BitmapCache c = (BitmapCache) a.target;
    // The cache is capped at an eighth of maxMemory, and a 10×10 ARGB_8888 bitmap counts 10·10·4 =
    // 400, so sizes are in bytes.
    assertEquals(Runtime.getRuntime().maxMemory() / 8, c.maxSize());
    c.put("k", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    assertEquals(400, c.size());
  }

  @Test
  public void matrixAndText() {
    float[] src = {2, 0, 10, 0, 2, 10, 0, 0, 1}, want = src.clone();
    AdEventRouter m = new AdEventRouter(src);
    src[0] = 7;
    m.toMatrixArray()[2] = 9;
    // Neither changing the source array nor changing a returned array alters the stored values, so
    // both directions copy.
    assertArrayEquals(want, m.toMatrixArray(), 0);
    // The inverse of scale 2 and shift 10 is scale 0.5 and shift −10·0.5 = −5.
    assertArrayEquals(new float[] {.5f, 0, -5, 0, .5f, -5, 0, 0, 1}, m.invertMatrix().toMatrixArray(), 1e-6f);
    StringWriter w = new StringWriter();
    new AdEventRouter(new PrintWriter(w), 0).writeLine("v");
    assertEquals("v" + System.lineSeparator(), w.toString());
    assertEquals("<id>", new AdEventDispatcher("id", 21).toString());
  }
}

/*
 * Covers the album screens: renaming an album from its title, creating albums from the move and
 * home screens, and the capture flow with the zoom of its result image. Albums are folders under
 * files/appMineAlbum. enter() clicks a view, types into the newest dialog's EditText, presses the
 * positive button and runs pending main-looper work, so each test can check the folders, adapters,
 * toasts, broadcasts and started activities afterwards.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import ad.bridge.AdEventDispatcher;
import ad.listener.AdEventRouter;
import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;
import callback.ShotCaptureHolder;
import com.blankj.utilcode.util.Utils;
import flc.ast.activity.*;
import flc.ast.fragment.AlbumFragment;
import java.io.File;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import photo.PhotoZoomHelper;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
  Application app = RuntimeEnvironment.getApplication();
  File dir = new File(app.getFilesDir(), "appMineAlbum");

  @Before public void initUtils() { Utils.init(app); } // each test has its own app

  <T extends Activity> T open(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

  void enter(View b, String t) {
    b.performClick();
    // The newest dialog is assumed to be an AlertDialog whose custom view is the EditText.
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) shadowOf(d).getView()).setText(t);
    // -1 is DialogInterface.BUTTON_POSITIVE.
    d.getButton(-1).performClick();
    // Idling runs the work the click posted, before the test makes its checks.
    ShadowLooper.idleMainLooper();
  }

  /**
   * This throws if no activity was started, since the intent would be null.
   */
  String started(Activity a) { return shadowOf(a).getNextStartedActivity().getComponent().getClassName(); }

  /**
   * It checks the total number of broadcasts sent so far, not just the new ones, then returns the
   * last action.
   */
  String sent(int n) {
    List<Intent> b = shadowOf(app).getBroadcastIntents();
    assertEquals(n, b.size());
    return b.get(n - 1).getAction();
  }

  void rename(AlbumDetailsActivity s, String t, int n) {
    enter(s.mDataBinding.tvTitle, t);
    assertEquals(t, s.mDataBinding.tvTitle.getText().toString());
    // The static title must follow the rename too, since other screens read albumDetailsTitle.
    assertEquals(t, AlbumDetailsActivity.albumDetailsTitle);
    assertEquals(n, shownToastCount());
    assertEquals(app.getString(2131755710), getTextOfLatestToast());
    assertEquals("sample.broadcast.albumChange", sent(n));
  }

  @Test
  public void renameAlbumFromTitle() {
    new File(dir, "a").mkdirs();
    new File(dir, "b").mkdirs();
    AlbumDetailsActivity.albumDetailsTitle = "a";
    var s = open(AlbumDetailsActivity.class);
    rename(s, "c", 1);
    assertTrue(new File(dir, "c").isDirectory() && !new File(dir, "a").exists());
    rename(s, "b", 2); // "b" exists: not replaced
    // Renaming onto the existing "b" still changes the title and still shows a second toast and
    // broadcast.
    assertTrue(new File(dir, "c").isDirectory());
  }

  @Test
  public void newAlbum() throws Exception {
    var m = open(MoveActivity.class);
    enter(m.findViewById(R.id.btnAdd), "m");
    assertTrue(new File(dir, "m").isDirectory());
    assertEquals("m", MoveActivity.getMoveAdapter(m).getItem(0).name);
    // This screen's broadcast action differs from the one the details screen sends.
    assertEquals("jason.broadcast.albumChange", sent(1));

    Activity h = open(HomeActivity.class);
    AlbumFragment f = (AlbumFragment) h.getFragmentManager().findFragmentById(R.id.albumFragment);
    var d = f.mDataBinding;
    View add = d.root.findViewById(R.id.btnAdd);
    var ad = AlbumFragment.getAlbumAdapter(f);
    enter(add, "h");
    assertTrue(new File(dir, "h").isDirectory());
    // After the first album, the empty view is GONE and both the manage icon and the list are
    // VISIBLE.
    assertEquals(List.of(8, 0, 0), List.of(d.llNoData.getVisibility(), d.ivManage.getVisibility(), d.rvAlbumList.getVisibility()));
    assertEquals("h", ad.getItem(0).title);
    assertEquals("h", AlbumDetailsActivity.albumDetailsTitle);
    // Creating an album also selects it and opens its details screen.
    assertEquals(AlbumDetailsActivity.class.getName(), started(h));
    assertTrue(new File(dir, "f").createNewFile()); // a plain file where the folder goes
    enter(add, "f");
    assertEquals(app.getString(2131755180), getTextOfLatestToast());
    assertEquals(1, ad.getCount());
    // When the folder can't be made, the failure toast appears, the adapter keeps one album and no
    // screen opens.
    assertNull(shadowOf(h).getNextStartedActivity());
  }

  @Test
  public void shotResultShownAndZoomed() {
    var s = open(ShotActivity.class);
    s.findViewById(R.id.btnShot).performClick();
    var d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    // A bitmap delivered through type 3 closes the waiting dialog and starts the result screen.
    new AdEventDispatcher(new ShotCaptureHolder(s), 3).onBitmapReady(b);
    assertFalse(d.isShowing());
    assertEquals(ShotResultActivity.class.getName(), started(s));
    ImageView iv = (ImageView) shadowOf(open(ShotResultActivity.class)).getContentView();
    // The result screen is opened without an intent yet shows this exact instance, so the bitmap
    // is handed over in memory.
    assertSame(b, ((BitmapDrawable) iv.getDrawable()).getBitmap());

    var z = new PhotoZoomHelper(iv);
    z.maxScale = 2;
    float[] v = new float[9];
    // Each row holds a factor and the expected scale. The first 1.5 gives 1.5, and a second gives
    // 2.25 even though this passes maxScale 2. A third 1.5 is refused once the scale is past 2,
    // and 0.5 brings it down to 1.125.
    for (float[] step : new float[][] {{1.5f, 1.5f}, {1.5f, 2.25f}, {1.5f, 2.25f}, {.5f, 1.125f}}) {
      new AdEventRouter(z, 0).scaleImage(step[0], 0, 0);
      iv.getImageMatrix().getValues(v);
      assertEquals(step[1], v[0], 1e-4);
    }
  }
}

/*
 * Opens the camera-kit screens in Robolectric and checks their behaviour: choosing and previewing
 * media, altimeter steps, picture preview with a watermark, id photos, exposure control, and the
 * title bars of the edit, jigsaw and more-info screens. Helpers build intents with a "paths" list
 * and write solid-colour PNGs into the app's files directory. The screens read these inputs, and
 * their saved output is read back from subfolders there.
 */
package com.stark;

import static android.graphics.Color.*;
import static com.stark.camera.kit.filter.PicPreviewActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowCamcorderProfile.*;
import static org.robolectric.util.ReflectionHelpers.*;

import ad.bridge.AdEventDispatcher;
import ad.listener.AdEventRouter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.widget.*;
import com.otaliastudios.cameraview.engine.options.Camera1Options;
import com.stark.camera.kit.filter.*;
import com.stark.camera.kit.height.AltimeterDefActivity;
import com.stark.camera.kit.id.IdCameraActivity;
import com.stark.imgedit.ImgEditActivity;
import com.stark.jigsaw.pinct.PinChangTuActivity;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import flc.ast.R;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CameraKitScreensTest {
  File files = RuntimeEnvironment.getApplication().getFilesDir();

  <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

  /**
   * The list is copied into an ArrayList because putStringArrayListExtra takes only that type.
   */
  Intent paths(String... p) { return new Intent().putStringArrayListExtra("paths", new ArrayList<>(List.of(p))); }

  Bitmap bmp(int w, int h, int c) {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    b.eraseColor(c);
    return b;
  }

  String png(int w, int h, int c) throws IOException {
    // Files are named by size alone, so two images of the same size overwrite each other.
    File f = new File(files, w + "x" + h + ".png");
    try (OutputStream o = new FileOutputStream(f)) { bmp(w, h, c).compress(Bitmap.CompressFormat.PNG, 100, o); }
    return f.getPath();
  }

  Bitmap shown(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

  /**
   * This only works where the fragment's root view is itself the ListView.
   */
  ListView list(Activity s, int id) { return (ListView) s.getFragmentManager().findFragmentById(id).getView(); }

  @Test
  public void pickAndPreview() {
    var s = open(PictureSelectActivity.class, paths("/a.jpg", "/v.mp4", "/b.png"));
    ListView all = list(s, R.id.fragAll), video = list(s, R.id.fragVideo), photo = list(s, R.id.fragPhoto);
    all.performItemClick(null, 0, 0);
    all.performItemClick(null, 2, 0);
    photo.performItemClick(null, 0, 0); // a again: unchosen
    video.performItemClick(null, 0, 0);
    // Choosing a (1) and b (2), then unchoosing a, renumbers b down to 1, and v then takes 2;
    // allList is in a, v, b order, so the numbers read {0, 2, 1}.
    for (int i = 0; i < 3; i++) assertEquals(new int[] {0, 2, 1}[i], s.allList.get(i).selectNum);
    List<String> seen = new ArrayList<>();
    for (ListView l : new ListView[] {photo, all, video}) {
      // Photo position 1 is b.png because the photo tab lists only a.jpg and b.png.
      l.getOnItemLongClickListener().onItemLongClick(l, null, l == photo ? 1 : 0, 0);
      seen.add(((TextView) s.findViewById(R.id.tvPreview)).getText().toString());
    }
    assertEquals(List.of("/b.png", "/a.jpg", "/v.mp4"), seen);
  }

  @Test
  public void altimeterSteps() {
    var s = open(AltimeterDefActivity.class, null);
    // Each Next click must advance the step image to the next resource in this order.
    for (int res : new int[] {2131231234, 2131231235, 2131231236}) {
      s.findViewById(R.id.btnNext).performClick();
      assertEquals(res, shadowOf(s.mDataBinding.ivStep.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void previewAndWatermark() throws IOException {
    Intent i = new Intent().putExtra("path", png(1000, 800, BLUE));
    var p = open(PicPreviewActivity.class, i);
    // With no watermark set, the result bitmap is shown as it is.
    assertSame(p.mRetBitmap, shown(p.mDataBinding.ivImage));
    watermarkBitmap = bmp(10, 10, RED);
    watermarkLeftRate = .1f;
    watermarkTopRate = .25f;
    // The watermark fields are static, so the finally block resets them to keep later tests
    // unaffected.
    try {
      p = open(PicPreviewActivity.class, i);
    } finally {
      watermarkBitmap = null;
      watermarkLeftRate = watermarkTopRate = 0;
    }
    Bitmap r = p.mRetBitmap;
    assertSame(r, shown(p.mDataBinding.ivImage));
    // The left rate gives 0.1·1000 = 100 and the top rate 0.25·800 = 200, so the 10×10 mark covers
    // 100..109 by 200..209 at its own size, and pixels at 99 or 199 stay blue.
    assertEquals(List.of(RED, RED, BLUE, BLUE),
        List.of(r.getPixel(100, 200), r.getPixel(109, 209), r.getPixel(99, 200), r.getPixel(100, 199)));
  }

  @Test
  public void idPhotoTaken() {
    var s = open(IdCameraActivity.class, null);
    Bitmap b = bmp(8, 8, 0);
    // A bitmap delivered through type 0 hides the camera (GONE 8), shows the result (VISIBLE 0),
    // makes the frame INVISIBLE (4), swaps the take-photo row for the confirm row and keeps the
    // bitmap as mCurBmp.
    new AdEventRouter(s, 0).onBitmapReady(b);
    var d = s.mDataBinding;
    assertEquals(List.of(8, 0, 4, 8, 0), List.of(d.cameraView.getVisibility(), d.ivResult.getVisibility(),
        d.ivFrame.getVisibility(), d.llTakePhoto.getVisibility(), d.llConfirm.getVisibility()));
    assertSame(b, shown(d.ivResult));
    assertSame(b, s.mCurBmp);
  }

  @Test
  public void exposureByUserOnly() {
    var s = open(CameraActivity.class, null);
    var sb = s.mDataBinding.sbExposure;
    var cv = s.mDataBinding.cameraView;
    sb.onKeyDown(22, new KeyEvent(0, 22)); // a user's DPAD_RIGHT, no options yet: ignored
    var p = Camera.open().getParameters();
    // The Camera1 exposure parameters give an index range of −6..6 in steps of 0.5, which is −3..3
    // EV.
    p.unflatten(p.flatten() + ";min-exposure-compensation=-6;max-exposure-compensation=6;exposure-compensation-step=0.5");
    addProfile(0, 0, createProfile(1, 0, 1, 1, 1, 30, 640, 480, 1, 1, 1, 1));
    s.mCameraOptions = new Camera1Options(p, 0, false); // what an opened camera gives both
    // Reflection puts the same options object into the view's engine, so the seek bar and the view
    // share one range.
    setField(getField(cv, "mCameraEngine"), "mCameraOptions", s.mCameraOptions);
    // Setting progress from code must leave the exposure at 0.
    sb.setProgress(90); // not by the user
    assertEquals(0, cv.getExposureCorrection(), 0);
    sb.onKeyDown(22, new KeyEvent(0, 22));
    assertEquals(91, sb.getProgress());
    // Key 22 is DPAD_RIGHT, which moves progress from 90 to 91, and 91 maps to −3 + 6·0.91 = 2.46.
    assertEquals(-3 + 6 * .91f, cv.getExposureCorrection(), 1e-4);
  }

  void back(Activity a) {
    a.findViewById(R.id.btnLeft).performClick();
    assertTrue(a.isFinishing());
  }

  /**
   * Saving must keep the screen open and write a file into files/dir, and only the first listed
   * file is decoded.
   */
  Bitmap save(Activity a, String dir) {
    a.findViewById(R.id.btnRight).performClick();
    assertFalse(a.isFinishing());
    File[] f = new File(files, dir).listFiles();
    return BitmapFactory.decodeFile(f[0].getPath());
  }

  @Test
  public void titleBars() throws IOException {
    Activity m = open(CommonMoreInfoActivity.class, null);
    // The right click delivered through the dispatcher with type 19 does not close the more-info
    // screen.
    new AdEventDispatcher(m, 19).onRightClick(null);
    assertFalse(m.isFinishing());
    back(m);
    Activity e = open(ImgEditActivity.class, new Intent().putExtra("path", png(12, 7, GREEN)));
    assertEquals(12, save(e, "imgEdit").getWidth());
    back(e);
    Activity j = open(PinChangTuActivity.class, paths(png(30, 20, RED), png(50, 10, BLUE)));
    Bitmap b = save(j, "jigsaw");
    // The two pieces are stacked top to bottom: the width is the wider 50 and the height is 20 +
    // 10 = 30. Row 19 is the red piece's last row and row 20 the blue piece's first.
    assertEquals(List.of(50, 30, RED, BLUE), List.of(b.getWidth(), b.getHeight(), b.getPixel(0, 19), b.getPixel(49, 20)));
    back(j);
  }
}

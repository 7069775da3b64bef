/*
 * Shows the bitmap from a static field, which must be set before launch, in a full-screen
 * ImageView made pinch-zoomable.
 */
package flc.ast.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import photo.PhotoZoomHelper;

/** Shows the last shot, zoomable. */
public class ShotResultActivity extends Activity {
    public static Bitmap shotResultBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setImageBitmap(shotResultBitmap);
        // Not stored; it stays reachable through the touch listener it sets on the image.
        new PhotoZoomHelper(image);
        setContentView(image);
    }
}

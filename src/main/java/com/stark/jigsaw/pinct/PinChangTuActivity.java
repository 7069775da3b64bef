/*
 * Decodes each path in the Intent's "paths" extra and skips files that fail to decode. It stacks
 * the pictures top to bottom on one ARGB_8888 canvas as wide as the widest and as tall as all
 * heights together, with narrower ones left-aligned. The result is shown and saved by save as a
 * PNG in the "jigsaw" folder, and the title-bar buttons go to an AdEventRouter.
 */
package com.stark.jigsaw.pinct;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;

import ad.listener.AdEventRouter;
import com.stark.imgedit.ImgEditActivity;
import flc.ast.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Joins the pictures at the Intent's "paths" top to bottom into one long picture. */
public class PinChangTuActivity extends Activity {
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_image);
        List<Bitmap> bitmaps = new ArrayList<>();
        int width = 0;
        int height = 0;
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        for (String path : paths != null ? paths : new ArrayList<String>()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                bitmaps.add(bitmap);
                width = Math.max(width, bitmap.getWidth());
                // For example, pictures of 100x50 and 80x30 give a 100x80 result, with the 80-wide
                // picture starting at top 50.
                height += bitmap.getHeight();
            }
        }
        // width stays 0 when nothing decodes or the extra is missing, so mBitmap stays null, the
        // image view shows nothing and save returns null.
        if (width > 0) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            int top = 0;
            for (Bitmap bitmap : bitmaps) {
                canvas.drawBitmap(bitmap, 0, top, null);
                top += bitmap.getHeight();
            }
        }
        ((ImageView) findViewById(R.id.ivImage)).setImageBitmap(mBitmap);
        AdEventRouter listener = new AdEventRouter(this, 0);
        findViewById(R.id.btnLeft).setOnClickListener(listener::onLeftClick);
        findViewById(R.id.btnRight).setOnClickListener(listener::onRightClick);
    }

    public File save() {
        return ImgEditActivity.savePng(this, mBitmap, "jigsaw");
    }
}

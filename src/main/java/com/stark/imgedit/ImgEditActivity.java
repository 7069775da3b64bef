/*
 * Decodes the picture named by the Intent's "path" extra into mBitmap and shows it, sending the
 * title bar's left and right clicks to an AdEventDispatcher. save writes mBitmap through savePng,
 * which other screens reuse with their own folder name.
 */
package com.stark.imgedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import ad.bridge.AdEventDispatcher;
import flc.ast.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shows the picture at the Intent's "path"; the title bar goes back or saves it. */
public class ImgEditActivity extends Activity {
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_image);
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        ((ImageView) findViewById(R.id.ivImage)).setImageBitmap(mBitmap);
        AdEventDispatcher listener = new AdEventDispatcher(this, 0);
        findViewById(R.id.btnLeft).setOnClickListener(listener::onLeftClick);
        findViewById(R.id.btnRight).setOnClickListener(listener::onRightClick);
    }

    public File save() {
        return savePng(this, mBitmap, "imgEdit");
    }

    public static File savePng(Context context, Bitmap bitmap, String folder) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), folder);
        // The result of mkdirs is not checked; if the folder can't be made, opening the stream
        // throws and savePng returns null.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}

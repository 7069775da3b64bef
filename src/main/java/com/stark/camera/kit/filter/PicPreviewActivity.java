/*
 * Decodes the file named by the Intent's "path" extra and passes the bitmap to an
 * AdEventDispatcher on this activity. The static watermark fields are shared by every instance and
 * outlive any one screen.
 */
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import ad.bridge.AdEventDispatcher;
import com.stark.camera.kit.databinding.ActivityCkPicPreviewBinding;

/** Shows the picture at the Intent's "path", with the watermark if one is set. */
public class PicPreviewActivity extends Activity {
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate;
    public static float watermarkTopRate;
    public ActivityCkPicPreviewBinding mDataBinding;
    public Bitmap mRetBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityCkPicPreviewBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        // decodeFile returns null both for a null path and for an unreadable file, so the check
        // below covers a missing extra too.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (bitmap != null) {
            new AdEventDispatcher(this, 0).onBitmapReady(bitmap);
        }
    }
}

/*
 * btnTake asks the camera view, which the base class opens with the lifecycle, to take a picture.
 * The result is turned into a bitmap and handed to an AdEventRouter on this activity, and
 * btnRetake clears the current bitmap and brings back the shooting layout.
 */
package com.stark.camera.kit.id;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import ad.listener.AdEventRouter;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.stark.camera.kit.CameraKitActivity;
import com.stark.camera.kit.databinding.ActivityCkIdCameraBinding;
import flc.ast.R;

/** Takes an ID photo inside a frame, then offers to retake it. */
public class IdCameraActivity extends CameraKitActivity {
    public ActivityCkIdCameraBinding mDataBinding;
    public Bitmap mCurBmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityCkIdCameraBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        mCameraView = mDataBinding.cameraView;
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // Decoding is asynchronous, so the router gets the bitmap in a later callback, not
                // during onPictureTaken.
                result.toBitmap(new AdEventRouter(IdCameraActivity.this, 0));
            }
        });
        findViewById(R.id.btnTake).setOnClickListener(v -> mCameraView.takePicture());
        // Reverses the after-capture state: the live preview and frame come back and the result
        // image and confirm row are hidden, so btnTake can be used again.
        findViewById(R.id.btnRetake).setOnClickListener(v -> {
            mCurBmp = null;
            mDataBinding.cameraView.setVisibility(View.VISIBLE);
            mDataBinding.ivResult.setVisibility(View.GONE);
            mDataBinding.ivFrame.setVisibility(View.VISIBLE);
            mDataBinding.llTakePhoto.setVisibility(View.VISIBLE);
            mDataBinding.llConfirm.setVisibility(View.GONE);
        });
    }
}

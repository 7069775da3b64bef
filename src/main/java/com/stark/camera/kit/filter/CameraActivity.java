/*
 * Inflates the camera layout and hands its camera view to the base class, which opens, closes and
 * destroys it with the lifecycle. It records the camera's options once the camera opens and sends
 * exposure seek bar changes to an AdEventRouter on this activity.
 */
package com.stark.camera.kit.filter;

import android.os.Bundle;

import ad.listener.AdEventRouter;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.stark.camera.kit.CameraKitActivity;
import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

/** The camera with an exposure seek bar. */
public class CameraActivity extends CameraKitActivity {
    public ActivityCkCameraBinding mDataBinding;
    public CameraOptions mCameraOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityCkCameraBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        // This must be set in onCreate, because the base onResume calls open on this field right
        // after.
        mCameraView = mDataBinding.cameraView;
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                mCameraOptions = options;
            }
        });
        mDataBinding.sbExposure.setSeekBarChangeListener(new AdEventRouter(this, 0));
    }
}

package com.stark.camera.kit;

import android.app.Activity;

import com.otaliastudios.cameraview.CameraView;

/** Base of the camera screens: opens the camera while the screen is in front. */
public abstract class CameraKitActivity extends Activity {
    /**
     * Subclasses must set this in onCreate, before onResume opens it.
     */
    protected CameraView mCameraView;

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.open();
    }

    @Override
    protected void onPause() {
        // Closes the camera before the pause completes.
        mCameraView.close();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mCameraView.destroy();
        super.onDestroy();
    }
}

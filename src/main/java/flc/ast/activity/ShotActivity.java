/*
 * Takes a picture. The shot button shows a progress dialog and triggers the camera. The taken
 * picture is turned into a bitmap, which goes to a dispatcher wrapping a ShotCaptureHolder for
 * this activity. A camera error only closes the dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import ad.bridge.AdEventDispatcher;
import callback.ShotCaptureHolder;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.stark.camera.kit.CameraKitActivity;
import flc.ast.R;

/** Takes a shot and opens it on the result screen. */
public class ShotActivity extends CameraKitActivity {
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot);
        // Assigns the inherited camera field, which the button's takePicture call relies on.
        mCameraView = findViewById(R.id.cameraView);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                result.toBitmap(new AdEventDispatcher(new ShotCaptureHolder(ShotActivity.this), 3));
            }

            @Override
            public void onCameraError(CameraException exception) {
                dismissDialog();
            }
        });
        findViewById(R.id.btnShot).setOnClickListener(v -> {
            // Kept so dismissDialog can close it; each tap replaces the field, so only the latest
            // dialog is reachable.
            mDialog = ProgressDialog.show(this, null, "Processing");
            mCameraView.takePicture();
        });
    }

    public void dismissDialog() {
        // Guards the case where no shot was started, such as a camera error before any tap.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}

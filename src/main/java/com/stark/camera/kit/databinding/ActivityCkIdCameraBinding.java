/*
 * Inflates activity_ck_id_camera with no parent and keeps its root, camera view, result image,
 * frame overlay, take-photo row and confirm row, each looked up by id once when the binding is
 * built. The private constructor leaves inflate as the only factory.
 */
package com.stark.camera.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.R;

/** Views of activity_ck_id_camera. */
public class ActivityCkIdCameraBinding {
    public final View root;
    public final CameraView cameraView;
    public final ImageView ivResult;
    public final ImageView ivFrame;
    /**
     * On retake, IdCameraActivity shows llTakePhoto and hides llConfirm.
     */
    public final LinearLayout llTakePhoto;
    public final LinearLayout llConfirm;

    private ActivityCkIdCameraBinding(View root) {
        this.root = root;
        cameraView = root.findViewById(R.id.cameraView);
        ivResult = root.findViewById(R.id.ivResult);
        ivFrame = root.findViewById(R.id.ivFrame);
        llTakePhoto = root.findViewById(R.id.llTakePhoto);
        llConfirm = root.findViewById(R.id.llConfirm);
    }

    public static ActivityCkIdCameraBinding inflate(LayoutInflater inflater) {
        return new ActivityCkIdCameraBinding(inflater.inflate(R.layout.activity_ck_id_camera, null));
    }
}

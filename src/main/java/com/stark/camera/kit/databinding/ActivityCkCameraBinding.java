/*
 * Inflates activity_ck_camera with no parent and keeps its root, camera view and exposure seek
 * bar, each looked up by id once when the binding is built. The private constructor leaves inflate
 * as the only factory, and a missing id leaves its field null.
 */
package com.stark.camera.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.R;
import seekbar.ProgressSeekBar;

/** Views of activity_ck_camera. */
public class ActivityCkCameraBinding {
    public final View root;
    public final CameraView cameraView;
    public final ProgressSeekBar sbExposure;

    private ActivityCkCameraBinding(View root) {
        this.root = root;
        cameraView = root.findViewById(R.id.cameraView);
        sbExposure = root.findViewById(R.id.sbExposure);
    }

    public static ActivityCkCameraBinding inflate(LayoutInflater inflater) {
        return new ActivityCkCameraBinding(inflater.inflate(R.layout.activity_ck_camera, null));
    }
}

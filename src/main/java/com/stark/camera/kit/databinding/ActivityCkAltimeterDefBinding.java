/*
 * Inflates activity_ck_altimeter_def with no parent and keeps its root and the step image, which
 * is looked up by id once when the binding is built. The private constructor leaves inflate as the
 * only factory.
 */
package com.stark.camera.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import flc.ast.R;

/** Views of activity_ck_altimeter_def. */
public class ActivityCkAltimeterDefBinding {
    public final View root;
    public final ImageView ivStep;

    private ActivityCkAltimeterDefBinding(View root) {
        this.root = root;
        ivStep = root.findViewById(R.id.ivStep);
    }

    public static ActivityCkAltimeterDefBinding inflate(LayoutInflater inflater) {
        return new ActivityCkAltimeterDefBinding(inflater.inflate(R.layout.activity_ck_altimeter_def, null));
    }
}

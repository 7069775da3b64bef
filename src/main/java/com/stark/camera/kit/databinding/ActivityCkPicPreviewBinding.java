/*
 * Inflates activity_ck_pic_preview with no parent and keeps its root and the image view, which is
 * looked up by id once when the binding is built. The private constructor leaves inflate as the
 * only factory.
 */
package com.stark.camera.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import flc.ast.R;

/** Views of activity_ck_pic_preview. */
public class ActivityCkPicPreviewBinding {
    public final View root;
    public final ImageView ivImage;

    private ActivityCkPicPreviewBinding(View root) {
        this.root = root;
        ivImage = root.findViewById(R.id.ivImage);
    }

    public static ActivityCkPicPreviewBinding inflate(LayoutInflater inflater) {
        return new ActivityCkPicPreviewBinding(inflater.inflate(R.layout.activity_ck_pic_preview, null));
    }
}

/*
 * Inflates activity_album_details without a parent and looks up its title view once, exposing both
 * as final fields; the caller sets root as the content view.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import flc.ast.R;

/** Views of activity_album_details. */
public class ActivityAlbumDetailsBinding {
    public final View root;
    public final TextView tvTitle;

    private ActivityAlbumDetailsBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    public static ActivityAlbumDetailsBinding inflate(LayoutInflater inflater) {
        return new ActivityAlbumDetailsBinding(inflater.inflate(R.layout.activity_album_details, null));
    }
}

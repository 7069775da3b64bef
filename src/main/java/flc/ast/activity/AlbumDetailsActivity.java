/*
 * Shows one album's title and lets the user rename it: a tap opens the name dialog, and a
 * non-blank name goes to a dispatcher wrapping an AlbumTitleEditor for this screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;

import ad.bridge.AdEventDispatcher;
import callback.AlbumTitleEditor;
import flc.ast.databinding.ActivityAlbumDetailsBinding;
import flc.ast.dialog.InputDialog;

/** One album; tapping its title renames it. */
public class AlbumDetailsActivity extends Activity {
    /**
     * Read once in onCreate, so it must be set before the screen is created; null shows an empty
     * title, and later changes don't update an open screen.
     */
    public static String albumDetailsTitle;
    public ActivityAlbumDetailsBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityAlbumDetailsBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        mDataBinding.tvTitle.setText(albumDetailsTitle);
        mDataBinding.tvTitle.setOnClickListener(v -> InputDialog.show(this, name -> new AdEventDispatcher(new AlbumTitleEditor(this), 0).onRename(name)));
    }
}

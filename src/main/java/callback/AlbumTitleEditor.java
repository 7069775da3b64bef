package callback;

import flc.ast.activity.AlbumDetailsActivity;

/** The album screen whose title a rename changes. */
public class AlbumTitleEditor {
    /**
     * Fixed at construction, so the editor always edits this one screen.
     */
    public final AlbumDetailsActivity activity;

    public AlbumTitleEditor(AlbumDetailsActivity activity) {
        this.activity = activity;
    }
}

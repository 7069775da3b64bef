/*
 * Inflates fragment_album without a parent and looks up the album list, the no-data view and the
 * manage icon once, exposing them beside the root as final fields.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import flc.ast.R;

/** Views of fragment_album. */
public class FragmentAlbumBinding {
    public final View root;
    public final ListView rvAlbumList;
    public final View llNoData;
    public final ImageView ivManage;

    private FragmentAlbumBinding(View root) {
        this.root = root;
        rvAlbumList = root.findViewById(R.id.rvAlbumList);
        llNoData = root.findViewById(R.id.llNoData);
        ivManage = root.findViewById(R.id.ivManage);
    }

    public static FragmentAlbumBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied until whoever receives the root
        // attaches it.
        return new FragmentAlbumBinding(inflater.inflate(R.layout.fragment_album, null));
    }
}

/*
 * Shows the album list. onCreateView inflates the binding, attaches a new AlbumAdapter and wires
 * the add button to the name dialog, whose non-blank name goes to an AdEventRouter wrapping this
 * fragment. The adapter and binding exist only once onCreateView has run, so before that the
 * accessor and the fields give null.
 */
package flc.ast.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ad.listener.AdEventRouter;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.FragmentAlbumBinding;
import flc.ast.dialog.InputDialog;

/** The album list; shows an empty state until the first album is made. */
public class AlbumFragment extends Fragment {
    public FragmentAlbumBinding mDataBinding;
    private AlbumAdapter mAdapter;

    public static AlbumAdapter getAlbumAdapter(AlbumFragment fragment) {
        return fragment.mAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = FragmentAlbumBinding.inflate(inflater);
        mAdapter = new AlbumAdapter(getActivity());
        mDataBinding.rvAlbumList.setAdapter(mAdapter);
        // The binding has no field for btnAdd, so the button is found on the root.
        mDataBinding.root.findViewById(R.id.btnAdd).setOnClickListener(v -> InputDialog.show(getActivity(), new AdEventRouter(this, 0)));
        return mDataBinding.root;
    }

    /**
     * The Intent is built from getActivity(), so the fragment must be attached when this is
     * called.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}

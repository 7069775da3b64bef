/*
 * Supplies the host PictureSelectActivity's list of all media (type 0) and sends long-press
 * previews to an AdEventRouter on this fragment. The cast throws if the host is another activity.
 */
package com.stark.picselect.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ad.listener.AdEventRouter;
import com.stark.picselect.activity.PictureSelectActivity;

/** The list of all media to choose from. */
public class SelectAllFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ((PictureSelectActivity) getActivity()).createList(0, new AdEventRouter(this, 28));
    }
}

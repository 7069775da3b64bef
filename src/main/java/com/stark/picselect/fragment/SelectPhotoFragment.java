/*
 * Supplies the host PictureSelectActivity's photo list (type 2) and hands each long-press preview
 * to a new AdEventDispatcher's onItemClick with type 0. The cast throws if the host is another
 * activity.
 */
package com.stark.picselect.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ad.bridge.AdEventDispatcher;
import com.stark.picselect.activity.PictureSelectActivity;

/** The list of photos to choose from. */
public class SelectPhotoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ((PictureSelectActivity) getActivity()).createList(2, (position, data) -> new AdEventDispatcher(this, 0).onItemClick(position, data));
    }
}

/*
 * Inflates the first-run guidance layout and passes taps on the whole page and on its
 * guidance_start view to one GuidanceClickListener built with this fragment.
 */
package com.bl.kdj.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bl.kdj.app.R;

/**
 * The guidance page shown on the first run; a tap anywhere goes home.
 */
public class GuidanceFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_guidance, container, false);
        GuidanceClickListener listener = new GuidanceClickListener(this);
        view.setOnClickListener(listener);
        view.findViewById(R.id.guidance_start).setOnClickListener(listener);
        return view;
    }
}

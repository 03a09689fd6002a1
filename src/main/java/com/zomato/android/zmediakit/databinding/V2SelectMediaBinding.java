/*
 * Wraps the root FrameLayout of the picker layout and binds no child views, so getRoot is its only
 * use.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zomato.android.zmediakit.R;

/**
 * Holds v2_select_media: the empty screen behind the system pickers, the source sheet and the camera.
 */
public final class V2SelectMediaBinding implements ViewBinding {
    private final FrameLayout rootView;

    private V2SelectMediaBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static V2SelectMediaBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the layout are not
        // applied. The root must be a FrameLayout for the cast.
        View view = inflater.inflate(R.layout.v2_select_media, null, false);
        return new V2SelectMediaBinding((FrameLayout) view);
    }
}

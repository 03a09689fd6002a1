/*
 * Looks up each view of the media-source sheet once, when the binding is built, so callers read
 * them as plain fields instead of calling findViewById themselves. The static inflate builds the
 * layout first and then the binding. getRoot returns the LinearLayout the layout inflated to, and
 * that is the view a caller adds to the screen.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zomato.android.zmediakit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of fragment_select_media_source: the close cross above the sheet, and the sheet
 * with its title and the camera and gallery rows.
 */
public final class FragmentSelectMediaSourceBinding implements ViewBinding {
    /**
     * The layout's top view. The cast in inflate requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final FrameLayout crossButtonContainer;
    public final ZIconFontTextView crossButton;
    public final ZTextView title;
    public final LinearLayout pickFromCameraContainer;
    public final ZIconFontTextView pickFromCamera;
    public final LinearLayout pickFromGalleryContainer;
    public final ZIconFontTextView pickFromGallery;

    /**
     * Private, so bindings come only from inflate. Each field is looked up under rootView, so a
     * field is null if the layout has no view with that id.
     */
    private FragmentSelectMediaSourceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        crossButtonContainer = rootView.findViewById(R.id.crossButtonContainer);
        crossButton = rootView.findViewById(R.id.crossButton);
        title = rootView.findViewById(R.id.title);
        pickFromCameraContainer = rootView.findViewById(R.id.pickFromCameraContainer);
        pickFromCamera = rootView.findViewById(R.id.pickFromCamera);
        pickFromGalleryContainer = rootView.findViewById(R.id.pickFromGalleryContainer);
        pickFromGallery = rootView.findViewById(R.id.pickFromGallery);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectMediaSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand below, so the returned view
        // is always the layout's own root rather than parent, which the cast needs. With
        // attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.fragment_select_media_source, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentSelectMediaSourceBinding((LinearLayout) view);
    }
}

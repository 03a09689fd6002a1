/*
 * Inflates the media-selection layout and resolves each of its views once by id into public final
 * fields, so the screen code can use them without further lookups. inflate is the only way to get
 * an instance: it inflates with no parent and casts the root to LinearLayout, which throws
 * ClassCastException if the root is of another type. Every lookup searches the whole tree from the
 * root, so views nested inside the header, the content container or the camera container are found
 * as well.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zmediakit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of activity_select_media: the header with the album selector, the media grid
 * with the camera tile over its first cell, the done bar, and the no-permission and
 * partial-access views.
 */
public final class ActivitySelectMediaBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout headerContainer;
    public final ZIconFontTextView backButton;
    public final ZTextView titleText;
    public final LinearLayout albumSelector;
    public final ZTextView albumNameText;
    public final ZIconFontTextView albumArrow;
    public final FrameLayout contentContainer;
    public final RecyclerView recyclerView;
    public final FrameLayout cameraContainer;
    public final FrameLayout cameraPreview;
    /**
     * cameraOverlay is typed as a plain View, so the layout may use any view type at that id.
     */
    public final View cameraOverlay;
    public final ZTextView partialAccessView;
    public final ZTextView selectedCountText;
    public final ZButton doneButton;
    public final NoContentView noPermissionView;

    /**
     * The constructor is private, so instances come only from inflate, which guarantees that the
     * root passed here is the inflated layout.
     */
    private ActivitySelectMediaBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headerContainer = rootView.findViewById(R.id.headerContainer);
        backButton = rootView.findViewById(R.id.backButton);
        titleText = rootView.findViewById(R.id.titleText);
        albumSelector = rootView.findViewById(R.id.albumSelector);
        albumNameText = rootView.findViewById(R.id.albumNameText);
        albumArrow = rootView.findViewById(R.id.albumArrow);
        contentContainer = rootView.findViewById(R.id.contentContainer);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        cameraContainer = rootView.findViewById(R.id.cameraContainer);
        cameraPreview = rootView.findViewById(R.id.cameraPreview);
        cameraOverlay = rootView.findViewById(R.id.cameraOverlay);
        partialAccessView = rootView.findViewById(R.id.partialAccessView);
        selectedCountText = rootView.findViewById(R.id.selectedCountText);
        doneButton = rootView.findViewById(R.id.doneButton);
        // A missing id leaves its field null instead of failing here, so a layout change shows up
        // only where that field is first used.
        noPermissionView = rootView.findViewById(R.id.noPermissionView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectMediaBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_width and layout_height are not applied until
        // the caller adds the view to a container.
        View view = inflater.inflate(R.layout.activity_select_media, null, false);
        return new ActivitySelectMediaBinding((LinearLayout) view);
    }
}

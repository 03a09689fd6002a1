/*
 * Inflates the album-selection layout and looks up its back button and album list once, so callers
 * reach them as fields. inflate creates the view without a parent, so the caller must attach
 * getRoot itself. The layout's root must be a LinearLayout, or the cast in inflate throws.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zmediakit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Holds the views of activity_select_album: the back button above the album list.
 */
public final class ActivitySelectAlbumBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZIconFontTextView backButton;
    public final RecyclerView recyclerView;

    private ActivitySelectAlbumBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the whole tree under the root and returns null when the id is
        // missing, so a field can be null if the layout changes.
        backButton = rootView.findViewById(R.id.backButton);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectAlbumBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_select_album, null, false);
        return new ActivitySelectAlbumBinding((LinearLayout) view);
    }
}

/*
 * Creates the rows of the media grid from integer view types: 0 is a clickable spacer, 1 and 5 are
 * photo tiles with a view model, 3 is a thin divider, and other types get no holder. Padding sizes
 * are read from AtomicLibInit once in the constructor. itemSize and photoListener must be set
 * before holders are created, because both are read as each view is built. Photo tiles get their
 * padding on every bind, after the base class has bound them.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel;
import com.zomato.ui.atomiclib.AtomicConstants;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;
import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeProvider;

public class SelectMediaAdapter extends RecyclerViewAdapter<ViewTypeProvider> {
    /**
     * Pixel offsets resolved once; photo tiles receive them as left, right and bottom padding.
     */
    private int horizontalPadding;
    private int bottomPadding;

    /**
     * Height of a spacer row and, with bottomPadding added, of a photo tile; stays 0 until
     * setItemSize is called.
     */
    private int itemSize;
    private PhotoItemViewModel.PhotoItemListener photoListener;

    public SelectMediaAdapter() {
        horizontalPadding = AtomicLibInit.getDimensionPixelOffset(AtomicConstants.HORIZONTAL_PADDING);
        bottomPadding = AtomicLibInit.getDimensionPixelOffset(AtomicConstants.BOTTOM_PADDING);
    }

    // Clickable placeholder of item height (view type 0)
    private ItemViewHolder createSpacerHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set do nothing.
                if (photoListener != null) {
                    photoListener.onAction();
                }
            }
        });
        return new ItemViewHolder<>(view, null, null);
    }

    private ItemViewHolder createDividerHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AtomicLibInit.getDimensionPixelSize(AtomicConstants.DIVIDER_HEIGHT)));
        return new ItemViewHolder<>(view, null, null);
    }

    private ItemViewHolder createPhotoHolder(ViewGroup parent) {
        // The tile height passed in includes the bottom padding, so itemSize 300 with
        // bottomPadding 16 passes 316.
        PhotoItemView view = new PhotoItemView(parent.getContext(), null, photoListener, itemSize + bottomPadding);
        PhotoItemViewModel viewModel = new PhotoItemViewModel();
        return new ItemViewHolder<>(view, viewModel);
    }

    private void applyPadding(View view) {
        view.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
    }

    public void setPhotoListener(PhotoItemViewModel.PhotoItemListener photoListener) {
        this.photoListener = photoListener;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createSpacerHolder(parent);
            case 1:
            case 5:
                return createPhotoHolder(parent);
            case 3:
                return createDividerHolder(parent);
        }
        // Any other view type returns null instead of a holder.
        return null;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only photo tiles, types 1 and 5, are padded, and this runs after super has bound the
        // holder.
        if (holder.getItemViewType() == 1 || holder.getItemViewType() == 5) {
            applyPadding(holder.itemView);
        }
    }
}

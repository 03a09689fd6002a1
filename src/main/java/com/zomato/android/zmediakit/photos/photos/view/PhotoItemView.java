/*
 * Builds a grid tile entirely in code: a center-cropped image filling the frame, and a selection
 * mark pinned to the top end corner. Selection state lives in the listener, not in the view. A tap
 * reports the photo and the listener's current count through onItemSelected, and the tile then
 * rereads isSelected. So a listener that refuses the photo leaves the mark hidden. The mark is
 * refreshed on each bind and after each tap.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zmediakit.StringRes;
import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.atomiclib.utils.rv.Bindable;

/**
 * One tile of the media grid: the photo, and a mark while it is selected. A tap hands the photo to
 * the listener, which decides whether it is selected.
 */
public class PhotoItemView extends FrameLayout implements Bindable<GalleryPhoto> {

    private final ImageView imageView;
    private final ZIconFontTextView selectedMark;
    private final PhotoItemViewModel.PhotoItemListener listener;
    private GalleryPhoto photo;

    public PhotoItemView(Context context, @Nullable AttributeSet attrs,
                         PhotoItemViewModel.PhotoItemListener listener, int size) {
        super(context, attrs);
        this.listener = listener;
        // Uses RecyclerView layout params: the tile fills the column's width and takes size pixels
        // of height, as chosen by the caller.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedMark = new ZIconFontTextView(context);
        selectedMark.setText(StringRes.mediaSelected);
        addView(selectedMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that come before an item is bound or when there is no listener.
                if (photo != null && listener != null) {
                    // getCount is read before onItemSelected runs, so it is the count the listener
                    // held before this tap.
                    listener.onItemSelected(photo, listener.getCount());
                    // Refreshes the mark after the listener has run, so it shows the outcome
                    // rather than assuming the tap toggled the selection.
                    showSelection();
                }
            }
        });
    }

    @Override
    public void setItem(GalleryPhoto item) {
        photo = item;
        ViewUtils2.loadImage(imageView, item != null ? item.getMediaPath() : null);
        // Refreshed on every bind, so a recycled tile does not keep the previous photo's mark.
        showSelection();
    }

    private void showSelection() {
        // A null photo or listener counts as not selected.
        boolean selected = photo != null && listener != null && listener.isSelected(photo);
        selectedMark.setVisibility(selected ? VISIBLE : GONE);
    }
}

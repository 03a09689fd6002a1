package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.uitracking.Trackable;

import java.util.List;

/**
 * Creates and binds the rows of one item class in a renderer adapter. The adapter picks the first
 * renderer whose type the item is an instance of.
 *
 * @param <M>  the item class
 * @param <VH> the holder class
 */
public abstract class BindingViewRenderer<M, VH extends RecyclerView.ViewHolder> {

    /**
     * The view width a renderer gets when its caller names none: one item across the list's
     * width.
     */
    public static final int DEFAULT_VIEW_WIDTH = 1;

    @NonNull
    private final Class<? extends M> type;
    private final int viewWidth;

    public BindingViewRenderer(@NonNull Class<? extends M> type) {
        this(type, DEFAULT_VIEW_WIDTH);
    }

    /**
     * @param viewWidth how the created views size themselves in the list: 1 fills the list's
     *                  width, other values are read by each renderer (items per screen width).
     */
    public BindingViewRenderer(@NonNull Class<? extends M> type, int viewWidth) {
        this.type = type;
        this.viewWidth = viewWidth;
    }

    @NonNull
    public Class<? extends M> getType() {
        return type;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public boolean canRender(@Nullable Object item) {
        return type.isInstance(item);
    }

    public abstract VH createViewHolder(@NonNull ViewGroup parent);

    public void bindView(M item, VH holder) {
    }

    /**
     * The tracking data of an item (its impression and click payloads); null when the item is
     * not tracked.
     */
    @Nullable
    public Trackable getTrackingDataProvider(M item) {
        return item instanceof Trackable ? (Trackable) item : null;
    }

    /**
     * The view within a row that takes the row's taps; by default the row itself.
     */
    @Nullable
    public View getClickView(@Nullable View view) {
        return view;
    }

    /**
     * Whether a row's view shrinks a little while it is pressed; off by default.
     */
    public boolean shouldAddScaleAnimation() {
        return false;
    }

    /**
     * A bind with payloads. This binds the item in full; a renderer overrides it to apply the
     * payloads on top.
     */
    public void rebindView(M item, VH holder, List<Object> payloads) {
        bindView(item, holder);
    }
}

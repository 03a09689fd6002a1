package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder;

/**
 * A renderer for one item class whose holder type the renderer picks itself.
 */
public abstract class BaseSingleViewRenderer<M, VH extends RecyclerView.ViewHolder> extends BindingViewRenderer<M, VH> {

    public BaseSingleViewRenderer(@NonNull Class<? extends M> type) {
        super(type);
    }

    public BaseSingleViewRenderer(@NonNull Class<? extends M> type, int viewWidth) {
        super(type, viewWidth);
    }

    /**
     * A holder of the MVVM lists (ItemViewHolder) gets the item, which it hands to its view model
     * and view; other holders are bound by the renderer's own override.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bindView(M item, VH holder) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(item);
        }
    }
}

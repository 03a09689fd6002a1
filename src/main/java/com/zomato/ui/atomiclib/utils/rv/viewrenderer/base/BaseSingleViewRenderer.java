package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
}

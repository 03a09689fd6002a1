package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import androidx.annotation.NonNull;

/**
 * A renderer whose holder hands each item to its data consumer (usually the item view itself).
 */
public abstract class BaseViewRenderer<T> extends BindingViewRenderer<T, ViewHolder<T>> {

    public BaseViewRenderer(@NonNull Class<? extends T> type) {
        super(type);
    }

    public BaseViewRenderer(@NonNull Class<? extends T> type, int viewWidth) {
        super(type, viewWidth);
    }

    @Override
    public void bindView(T item, ViewHolder<T> holder) {
        if (holder != null) {
            holder.bind(item);
        }
    }
}

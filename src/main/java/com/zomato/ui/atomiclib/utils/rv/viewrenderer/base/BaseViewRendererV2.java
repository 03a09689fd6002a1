/*
 * Binds rows whose holders are AttachAwareViewHolder, so the adapter can pass each row its window
 * attach and detach. A bind hands the item to the holder's data consumer, and a null holder is
 * skipped.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import androidx.annotation.NonNull;

/**
 * A BaseViewRenderer whose holders hear window attach and detach.
 */
public abstract class BaseViewRendererV2<T> extends BindingViewRenderer<T, AttachAwareViewHolder<T>> {

    public BaseViewRendererV2(@NonNull Class<? extends T> type) {
        super(type);
    }

    public BaseViewRendererV2(@NonNull Class<? extends T> type, int viewWidth) {
        super(type, viewWidth);
    }

    @Override
    public void bindView(T item, AttachAwareViewHolder<T> holder) {
        if (holder != null) {
            holder.bind(item);
        }
    }
}

package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer;

/**
 * Holds an item view and the consumer (usually the same view) that shows each item bound to it.
 */
public class ViewHolder<T> extends RecyclerView.ViewHolder {

    @Nullable
    private final DataConsumer<T> dataConsumer;

    /**
     * A holder whose item view shows the data itself, where the view is a DataConsumer.
     */
    @SuppressWarnings("unchecked")
    public ViewHolder(@NonNull View itemView) {
        this(itemView, itemView instanceof DataConsumer ? (DataConsumer<T>) itemView : null);
    }

    public ViewHolder(@NonNull View itemView, @Nullable DataConsumer<T> dataConsumer) {
        super(itemView);
        this.dataConsumer = dataConsumer;
    }

    @Nullable
    public DataConsumer<T> getDataConsumer() {
        return dataConsumer;
    }

    /**
     * Hands the item to the consumer; a holder without one shows nothing.
     */
    public void bind(T item) {
        if (dataConsumer != null) {
            dataConsumer.setData(item);
        }
    }
}

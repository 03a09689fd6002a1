/*
 * Adapter that binds ItemViewHolder instances to list items and leaves the creation of holders to
 * subclasses through createItemViewHolder.
 */
package com.zomato.ui.atomiclib.utils.rv.mvvm;

import android.view.ViewGroup;

import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder;

import java.util.List;

public abstract class RecyclerViewAdapter<ITEM_T extends ViewTypeProvider>
        extends BaseRecyclerViewAdapter<ITEM_T, ItemViewHolder> {

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(getItems().get(position));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument overload; otherwise
        // only the payloads go to the holder, so it can apply a partial update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            holder.bindPayloads(getItems().get(position), payloads);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected abstract ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);
}

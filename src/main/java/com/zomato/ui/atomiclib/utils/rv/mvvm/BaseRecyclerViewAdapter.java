/*
 * Adapter base that asks each item for its own view type, so items of several types can share one
 * list.
 */
package com.zomato.ui.atomiclib.utils.rv.mvvm;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;

public abstract class BaseRecyclerViewAdapter<ITEM_T extends ViewTypeProvider, VH extends RecyclerView.ViewHolder>
        extends HelperAdapter<ITEM_T, VH> {

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }
}

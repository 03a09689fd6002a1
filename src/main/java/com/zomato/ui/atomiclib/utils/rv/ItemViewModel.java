/*
 * Base for the view model of a single list item. It keeps a weak reference to the view holder it
 * is attached to, so the holder is not kept alive, and stores the item's position, which stays -1
 * until set.
 */
package com.zomato.ui.atomiclib.utils.rv;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.lang.ref.WeakReference;

public abstract class ItemViewModel<ITEM_T> extends ViewModel implements Bindable<ITEM_T>, Positioned {

    private WeakReference<ItemViewHolder> hostRef;
    private int itemPosition = -1;

    public ItemViewModel() {
        super(null);
    }

    @Override
    public void attachTo(ItemViewHolder host) {
        hostRef = new WeakReference<>(host);
    }

    @Override
    public void setItemPosition(int pos) {
        this.itemPosition = pos;
    }
}

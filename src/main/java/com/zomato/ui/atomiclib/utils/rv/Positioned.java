package com.zomato.ui.atomiclib.utils.rv;

/**
 * An item view model that knows the holder it is attached to and its adapter position.
 */
public interface Positioned {

    void attachTo(ItemViewHolder host);

    void setItemPosition(int position);
}

/*
 * Holds one album item for a list row; setItem stores it and calls notifyChange, which
 * ItemViewModel supplies, so the row rebinds.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.model.AlbumItem;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class AlbumItemViewModel extends ItemViewModel<AlbumItem> {

    private   AlbumItem item;


    @Override
    public void setItem(AlbumItem item) {
        this.item = item;
        notifyChange();
    }

}

/*
 * Holds one gallery photo for a grid tile and declares the callbacks through which a tile asks its
 * host for counts and selection state and reports picks and actions. setItem stores the photo and
 * calls notifyChange so the tile refreshes.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel;

import com.zomato.android.zmediakit.photos.photos.model.GalleryPhoto;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class PhotoItemViewModel extends ItemViewModel<GalleryPhoto>  {


    private  GalleryPhoto item;

    public interface PhotoItemListener {
        int getCount();

        void onItemSelected(GalleryPhoto photo,int Size);
        void onAction();

        /** Whether the photo is in the selection, which the grid's tile marks. */
        boolean isSelected(GalleryPhoto photo);
    }

    @Override
    public void setItem(GalleryPhoto item) {
        this.item = item;
        notifyChange();
    }
}

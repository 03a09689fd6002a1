/*
 * Creates album rows for a RecyclerView: every view type gets an AlbumItemView paired with a new
 * AlbumItemViewModel, and binding is left to RecyclerViewAdapter.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.ViewGroup;

import com.zomato.android.zmediakit.photos.photos.listeners.AlbumSelectionListener;
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.ui.atomiclib.utils.rv.ItemViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;
import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeProvider;

public class SelectAlbumAdapter extends RecyclerViewAdapter<ViewTypeProvider> {
    private AlbumSelectionListener albumListener;

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed to the view when it is built, so setAlbumListener must be called
        // before rows are created; later calls do not reach views that already exist.
        AlbumItemView view = new AlbumItemView(parent.getContext(), null, albumListener);
        AlbumItemViewModel viewModel = new AlbumItemViewModel();
        return new ItemViewHolder<>(view, viewModel);
    }

    public void setAlbumListener(AlbumSelectionListener albumListener) {
        this.albumListener = albumListener;
    }
}

package com.zomato.ui.atomiclib.utils.rv;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holder of the MVVM lists: binding an item hands it to the view model (and to the view, when
 * the view shows items itself), then runs the data binding's pending updates.
 */
public class ItemViewHolder<ITEM_T, VM extends ItemViewModel<ITEM_T>> extends RecyclerView.ViewHolder {

    @Nullable
    private final ViewDataBinding binding;
    @Nullable
    private final VM viewModel;

    public ItemViewHolder(View itemView, @Nullable VM viewModel) {
        this(itemView, null, viewModel);
    }

    public ItemViewHolder(View itemView, @Nullable ViewDataBinding binding, @Nullable VM viewModel) {
        super(itemView);
        this.binding = binding;
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.attachTo(this);
        }
    }

    @SuppressWarnings("unchecked")
    public void bind(ITEM_T item) {
        if (viewModel != null) {
            viewModel.setItemPosition(getAdapterPosition());
            viewModel.setItem(item);
        }
        if (itemView instanceof Bindable) {
            ((Bindable<ITEM_T>) itemView).setItem(item);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    /**
     * The item is rebound whole: the view model notifies its views, which reread what changed.
     */
    public void bindPayloads(ITEM_T item, List<Object> payloads) {
        bind(item);
    }
}

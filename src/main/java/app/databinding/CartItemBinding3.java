/*
 * Holds typed references to the views of a cart item layout, including a product image, title and
 * subtitle texts, a nested RecyclerView and accept and remove item views. A subclass supplies the
 * views from the inflated tree through the protected constructor, and the fields are final, so
 * they never change after binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView;
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView;

public abstract class CartItemBinding3 extends ViewDataBinding {

    @NonNull
    public final HPCartAcceptItemView acceptItem;

    @NonNull
    public final CardView card;

    @NonNull
    public final HPImageView badgeImage;

    /**
     * A nested list inside the item; like any RecyclerView it shows no rows until an adapter and
     * layout manager are set on it.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Space spacer;

    @NonNull
    public final HPImageView productImage;

    @NonNull
    public final HPTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final HPCartRemoveItemView removeItem;

    @NonNull
    public final HPTextView subtitleText;

    protected CartItemBinding3(Object component, View root, int localFieldCount, HPCartAcceptItemView acceptItem,
        CardView card, RecyclerView itemList, HPImageView productImage, ConstraintLayout layout,
        HPImageView badgeImage, HPTextView titleText, HPCartRemoveItemView removeItem, View divider,
        Space spacer, HPTextView subtitleText, View holder) {
        // The superclass stores the root and local field count first; each view is then kept in
        // its same-named field.
        super(component, root, localFieldCount);
        this.acceptItem = acceptItem;
        this.card = card;
        this.itemList = itemList;
        this.productImage = productImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.removeItem = removeItem;
        this.divider = divider;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
    }

}

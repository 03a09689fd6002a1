/*
 * Holds the nine views of a product card layout as public final fields for a concrete subclass to
 * fill. The subclass locates the views and passes them to the protected constructor. That
 * constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view under the field of the same name. Nothing here binds data. The fields are
 * marked non-null, so a subclass must not pass null for a view.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding base of ProductCardBinding4. The concrete subclass passes in its views.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialCardView compareBtn;

    @NonNull
    public final HPImageView itemImage;

    @NonNull
    public final ConstraintLayout addButton;

    @NonNull
    public final HPImageView sponsoredImg;

    @NonNull
    public final ConstraintLayout cartButton;

    @NonNull
    public final HPIconTextView favoriteBtn;

    @NonNull
    public final RecyclerView latestAddedImg;

    @NonNull
    public final Space quickList;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected ProductCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView compareBtn
            , HPImageView itemImage
            , ConstraintLayout addButton
            , HPImageView sponsoredImg
            , ConstraintLayout cartButton
            , HPIconTextView favoriteBtn
            , RecyclerView latestAddedImg
            , Space quickList
            , ConstraintLayout rootLayout
    ) {
        // The superclass is set up before the fields; _localFieldCount tells it how many
        // observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are matched by position, so a subclass that swaps two views of the same type,
        // such as addButton and cartButton, gets no compile error but wires the wrong view.
        this.compareBtn = compareBtn;
        this.itemImage = itemImage;
        this.addButton = addButton;
        this.sponsoredImg = sponsoredImg;
        this.cartButton = cartButton;
        this.favoriteBtn = favoriteBtn;
        this.latestAddedImg = latestAddedImg;
        this.quickList = quickList;
        this.rootLayout = rootLayout;
    }
}

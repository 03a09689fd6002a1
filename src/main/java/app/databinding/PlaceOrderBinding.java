/*
 * Holds typed references to a place-order layout: a separator view, a logo, root and content
 * ConstraintLayouts, a title, an item list and an HPPlaceOrderView. No inflate method is declared,
 * so instances come only from subclasses built over an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

public abstract class PlaceOrderBinding extends ViewDataBinding {
    @NonNull
    public final View separator;
    @NonNull
    public final HPImageView logoImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final HPPlaceOrderView placeOrderView;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * objects, objects2 and barrier are not kept.
     */
    protected PlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View separator,
                                HPImageView logoImage, ConstraintLayout rootLayout, HPTextView titleText,
                                View objects, RecyclerView itemList, HPPlaceOrderView placeOrderView,
                                View objects2, Barrier barrier, ConstraintLayout contentLayout) {
        // Each kept field takes the argument of the same name. rootLayout and contentLayout are
        // both ConstraintLayouts, and separator, objects and objects2 are all plain Views, so
        // swapping their order in a subclass compiles but fills the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.placeOrderView = placeOrderView;
        this.contentLayout = contentLayout;
    }
}

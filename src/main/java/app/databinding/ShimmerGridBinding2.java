/*
 * Holds references to the views of the shimmer grid layout and inflates that layout through the
 * data binding library, casting the binding it builds to this type. A concrete subclass passes the
 * views into the protected constructor, which initialises ViewDataBinding first and then fills the
 * public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.resources.LayoutIds;

public abstract class ShimmerGridBinding2 extends ViewDataBinding {

    public final HPIconTextView backButton;
    public final HPMediaView mediaView;
    public final HPIconTextView footerText;
    public final RecyclerView itemList;
    public final ConstraintLayout rootLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final HPIconTextView titleText;

    /**
     * Parameter order differs from field order, with rootLayout first and footerText near the end,
     * so a subclass must pass its views in this parameter order.
     */
    protected ShimmerGridBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout rootLayout,
        ConstraintLayout groupFrame,
        HPIconTextView backButton,
        HPMediaView mediaView,
        RecyclerView itemList,
        HPIconTextView titleText,
        View groupFrame2,
        ShimmerFrameLayout shimmerLayout,
        View rootLayout2,
        HPIconTextView footerText,
        View backButton2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.mediaView = mediaView;
        this.footerText = footerText;
        this.itemList = itemList;
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
    }
    /**
     * Inflates with the library's default binding component, the same as the four-argument
     * overload given DataBindingUtil.getDefaultComponent().
     */
    public static ShimmerGridBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShimmerGridBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates LayoutIds.shimmerGrid into root, attaching it only when attachToRoot is true;
        // the cast throws ClassCastException if that layout's binding is of another class.
        return (ShimmerGridBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerGrid, root, attachToRoot, component);
    }
}

/*
 * Declares typed handles for the icon grid layout and two inflate entry points.
 * IconGridBindingImpl passes the root and six mapped views by position, and all seven are kept in
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.melneren.LayoutIds;

public abstract class IconGridBinding extends ViewDataBinding {

    public final HPIconTextView primaryIcon;
    public final HPImageView image;
    public final HPIconTextView secondaryIcon;
    public final HPIconTextView tertiaryIcon;
    public final LinearLayout contentLayout;
    public final HPIconTextView quaternaryIcon;

    protected IconGridBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout root1
        , HPIconTextView primaryIcon
        , HPImageView image
        , HPIconTextView secondaryIcon
        , HPIconTextView tertiaryIcon
        , LinearLayout contentLayout
        , HPIconTextView quaternaryIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        // this.root is the ConstraintLayout field declared at the end of the class. The View
        // parameter named root shadows it and goes only to the superclass.
        this.root = root1;
        this.primaryIcon = primaryIcon;
        this.image = image;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.contentLayout = contentLayout;
        this.quaternaryIcon = quaternaryIcon;
    }

    public static IconGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast throws ClassCastException unless LayoutIds.icon_grid's generated binding
            // extends IconGridBinding.
            return (IconGridBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_grid,
                root, attachToRoot, component);
    }

    /**
     * Holds root1, the layout root. Because it is final, the constructor must set it, wherever the
     * field is declared in the class.
     */
    public final ConstraintLayout root;
}

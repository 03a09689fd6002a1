/*
 * Binding base for the item_icon_text layout that exposes one HPIconTextView; inflate builds it
 * from that layout and a subclass supplies the mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTextBinding5 extends ViewDataBinding {
    @NonNull
    public final HPIconTextView iconView;

    /**
     * constraintLayout arrives first in the arguments but only iconView is kept.
     */
    protected IconTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout constraintLayout, HPIconTextView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    /**
     * Uses DataBindingUtil's default component; root and attachToRoot have effect only when root
     * is non-null.
     */
    @NonNull
    public static IconTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // The layout id chosen here decides which binding inflateInternal creates; it is returned
        // typed as IconTextBinding5.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_icon_text, root, attachToRoot, component);
    }
}

/*
 * Holds typed references to a switch row's container, toggle, label and value views, and inflates
 * app.LayoutIds.switchRow through two overloads. The protected constructor stores its four view
 * arguments in fields of the same names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SwitchRowBinding5 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final HPTextView labelText;
    @NonNull
    public final HPTextView valueText;

    /**
     * labelText and valueText are both HPTextView, so swapping them compiles but leaves each field
     * pointing at the other view.
     */
    protected SwitchRowBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, SwitchCompat toggle, HPTextView labelText, HPTextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toggle = toggle;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static SwitchRowBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwitchRowBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding as SwitchRowBinding5;
        // attachToRoot follows LayoutInflater.
        return ViewDataBinding.<SwitchRowBinding5>inflateInternal(inflater, app.LayoutIds.switchRow, root, attachToRoot, bindingComponent);
    }
}

/*
 * Holds typed references to a section header's container, divider, separator and two text views,
 * and inflates app.LayoutIds.sectionHeader through two overloads. The protected constructor stores
 * all five view arguments in public final fields.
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

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SectionHeaderBinding3 extends ViewDataBinding {

    @NonNull
    public final View textSeparator;

    @NonNull
    public final HPTextView textTv;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final HPTextView titleText;

    /**
     * The two plain View parameters, divider and textSeparator, and the two HPTextView parameters
     * can be swapped without a compile error, so callers must keep this order.
     */
    protected SectionHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, View divider, HPTextView titleText
            , View textSeparator
            , HPTextView textTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSeparator = textSeparator;
        this.textTv = textTv;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
    }

    @NonNull
    public static SectionHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot has LayoutInflater's meaning; when false, root only supplies layout params.
        return ViewDataBinding.<SectionHeaderBinding3>inflateInternal(inflater, app.LayoutIds.sectionHeader, root, attachToRoot, bindingComponent);
    }
}

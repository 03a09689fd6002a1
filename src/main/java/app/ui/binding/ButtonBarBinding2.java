/*
 * Abstract binding for the button_bar layout that exposes its root constraint layout, button and
 * progress bar as public fields. Callers get an instance through inflate. inflate delegates to
 * ViewDataBinding.inflateInternal with LayoutIds.button_bar and casts the result, so the binding
 * produced for that layout must extend this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * DataBinding class for the button_bar layout
 *
 * Use inflate() to create an instance instead of the auto-generated constructor.
 */
public abstract class ButtonBarBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout removeItemCl;
    @NonNull
    public final HPButton removeItemHbtn;
    @NonNull
    public final ProgressBar removeItemProgress;

    /**
     * Parameter names differ from field names: rootLayout becomes removeItemCl, actionButton
     * becomes removeItemHbtn and loadingBar becomes removeItemProgress, matched by position.
     */
    protected ButtonBarBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , HPButton actionButton
            , ProgressBar loadingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.removeItemCl = rootLayout;
        this.removeItemHbtn = actionButton;
        this.removeItemProgress = loadingBar;
    }

    @NonNull
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), which is null unless a default component
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; a ClassCastException here
        // means the layout id produced a binding that does not extend this class.
        return (ButtonBarBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.button_bar, root, attachToRoot, component);
    }

}

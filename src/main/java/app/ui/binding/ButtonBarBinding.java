/*
 * Abstract binding that holds a slot button and its container as public final fields. A subclass
 * finds the views and passes them up. The static inflate methods inflate LayoutIds.buttonBar and
 * return the binding class generated for that layout, cast to ButtonBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPButton;

/**
 * Exposes one delivery slot of GarreLiaSlotsPopup: its button and the ConstraintLayout around it.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final HPButton slotButton;

    @NonNull
    public final ConstraintLayout slotContainer;

    /**
     * rootLayout (slotContainer) comes before button (slotButton). Subclasses must pass their views in this order.
     */
    protected ButtonBarBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ConstraintLayout rootLayout, HPButton button) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the base
        // class sizes its listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.slotContainer = rootLayout;
        this.slotButton = button;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root, if given,
        // only supplies layout parameters. The result is cast to ButtonBarBinding, so a layout
        // bound to an unrelated class fails with ClassCastException.
        return inflateInternal(inflater, LayoutIds.buttonBar, root, attachToRoot, component);
    }
}

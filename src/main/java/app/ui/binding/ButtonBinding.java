/*
 * Gives typed access to the three views of LayoutIds.button and builds bindings for it.
 * ButtonBindingImpl passes the root and two mapped views into the protected constructor, and both
 * inflate methods go through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

import app.melneren.LayoutIds;

public abstract class ButtonBinding extends ViewDataBinding {

    public final ConstraintLayout acceptItemCl;
    public final HPButton acceptItemHbtn;
    public final ProgressBar acceptItemProgress;

    /**
     * The View root goes to the superclass as the binding root. root1, the same layout cast to
     * ConstraintLayout by ButtonBindingImpl, becomes acceptItemCl.
     */
    protected ButtonBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout root1
        , HPButton actionButton
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.acceptItemCl = root1;
        this.acceptItemHbtn = actionButton;
        this.acceptItemProgress = progressBar;
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast holds only when LayoutIds.button's generated binding subclasses
            // ButtonBinding; otherwise it throws ClassCastException.
            return (ButtonBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.button,
                root, attachToRoot, component);
    }
}

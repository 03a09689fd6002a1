/*
 * Wraps a single HPTextView for LayoutIds.text and offers two inflate entry points that build the
 * subclass through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

public abstract class TextBinding extends ViewDataBinding {

    public final HPTextView paymentStatusHtv;

    /**
     * The root passes only to the superclass. The sole view argument, textView, becomes
     * paymentStatusHtv.
     */
    protected TextBinding(Object bindingComponent, View root, int localFieldCount
        , HPTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.paymentStatusHtv = textView;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast throws ClassCastException unless LayoutIds.text's generated binding extends
            // TextBinding.
            return (TextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.text,
                root, attachToRoot, component);
    }
}

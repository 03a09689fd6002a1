/*
 * Abstract base binding for a title layout that keeps a container and two HPTextViews as final
 * fields. inflate delegates to inflateWithComponent with the default component. That method
 * inflates the title layout through ViewDataBinding and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPTextView;
@SuppressWarnings("unchecked")
public abstract class TitleBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView textTv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView title;

    /**
     * textTv comes last in the parameters but is assigned first. textTv and title share a type, so
     * a subclass must pass them in this order or the two fields swap.
     */
    protected TitleBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            com.elsavo.app.hpuikit.atom.HPTextView title
            , HPTextView textTv) {

        super(_bindingComponent, _root, _localFieldCount);
        this.textTv = textTv;

        this.container = container;
        this.title = title;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so callers only supply the inflater,
        // the parent and the attach choice.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, @NonNull Object component) {

        // Returns the binding created for the title layout; the cast fails with a
        // ClassCastException if that binding does not extend this class.
        return (TitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.title, root,
                attachToRoot, component);
    }
}

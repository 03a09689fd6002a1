package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Exposes a single HPIconTextView. No inflate method is declared, so instances come only from
 * subclasses.
 */
public abstract class TagBinding extends ViewDataBinding {

    @NonNull
    public final HPIconTextView iconText;

    protected TagBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final HPIconTextView iconText) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconText = iconText;
    }

}

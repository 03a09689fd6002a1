/*
 * Abstract binding base for a price label layout that publishes only its label text view out of
 * the four views a subclass supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * DataBinding class for a layout
 */
public abstract class PriceLabelBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final HPTextView labelText;

    /**
     * iconView, discountText and subtitleText get no field; labelText must be the fourth argument.
     */
    protected PriceLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPImageView iconView
            , HPTextView discountText
            , HPTextView subtitleText
            , HPTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

}

/*
 * Abstract binding base whose protected constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding. A subclass must call it with the seven views in their
 * declared order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {
    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                HPButton button, HPImageView image, HPImageView icon,
                                HPTextView primaryText, HPTextView secondaryText, HPTextView footerOne,
                                HPTextView footerTwo) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

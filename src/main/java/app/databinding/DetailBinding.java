/*
 * Base type for the detail layout's binding, holding no view fields of its own; its constructor
 * only hands the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class DetailBinding extends ViewDataBinding {


    /**
     * The view arguments are part of the signature a subclass calls, but this class keeps none of
     * them as fields.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, HPImageView image, HPTextView titleText, View divider, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

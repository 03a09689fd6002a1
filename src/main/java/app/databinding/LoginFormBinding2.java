/*
 * Abstract base binding for a login form layout. Its constructor takes the form's buttons, phone
 * inputs, labels, titles, image and group views, in a fixed order. Only the binding component, the
 * root and the local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding2 extends ViewDataBinding {

    // The layout's views are passed in but not kept.
    protected LoginFormBinding2(
            Object _bindingComponent, View _root, int _localFieldCount,
            com.elsavo.app.hpuikit.atom.HPButton btnSecond,
            View viewOne,
            com.elsavo.app.hpuikit.atom.HPButton btnPrimary,
            com.google.android.material.textfield.TextInputEditText inputPhoneTwo,
            android.widget.TextView labelTwo,
            com.elsavo.app.hpuikit.atom.HPTextInputLayout layoutTwo,
            com.elsavo.app.hpuikit.atom.HPButton btnThird,
            com.elsavo.app.hpuikit.atom.HPTextView title3,
            com.elsavo.app.hpuikit.atom.HPButton btnOne,
            com.google.android.material.textfield.TextInputEditText inputPhoneOne,
            android.widget.TextView labelOne,
            com.elsavo.app.hpuikit.atom.HPTextInputLayout layoutOne,
            com.elsavo.app.hpuikit.atom.HPImageView rate,
            com.elsavo.app.hpuikit.atom.HPTextView title2,
            View viewTwo,
            androidx.constraintlayout.widget.ConstraintLayout group2,
            com.elsavo.app.hpuikit.atom.HPTextView title) {

        // ViewDataBinding uses _localFieldCount to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
}

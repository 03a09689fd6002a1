/*
 * Holds a handle for the label view only: subclasses pass an icon, a title and a label in that
 * order, and only labelText is stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class TitleBinding extends ViewDataBinding {
    public final HPTextView labelText;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount
        , HPImageView iconImageView
        , HPTextView titleText
        , HPTextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }
}

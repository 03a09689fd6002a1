/*
 * Abstract binding base for a footer layout; its concrete subclass maps the image, title, subtitle
 * and button views and passes them to this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * DataBinding class for a layout
 */
public abstract class ActionFooterBinding extends ViewDataBinding {

    /**
     * The four views are accepted but no field keeps them, so this class exposes none of them to
     * callers.
     */
    protected ActionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPImageView leftImageView
            , HPTextView titleText
            , HPTextView subtitleText
            , HPButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

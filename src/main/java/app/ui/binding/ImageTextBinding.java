/*
 * Abstract binding base for an image and text layout; its constructor takes two image views and a
 * text view but stores none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ImageTextBinding extends ViewDataBinding {

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, HPImageView image, HPImageView view, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract base that stores an image and two HPTextView views in public final fields;
 * ImageTwoTextItemBinding extends it and supplies the views from its mapped binding array.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
    public final HPImageView image;
    public final HPTextView primaryText;
    public final HPTextView secondaryText;
    /**
     * The ConstraintLayout wraper argument sits between image and the two texts, so subclasses
     * must pass the four views in this order.
     */
    protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView image, ConstraintLayout wraper, HPTextView primaryText,
            HPTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}

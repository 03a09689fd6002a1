package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import com.elsavo.app.hpuikit.atom.HPImageView;
/**
 * Binding base of RoundedImageBinding. The concrete subclass passes in its views.
 */
public abstract class RoundedImageBindingBase extends ViewDataBinding {

    @NonNull
    public final HPImageView image;

    @NonNull
    public final HPRoundedImageView roundedImage;

    protected RoundedImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , HPRoundedImageView roundedImage
            , HPImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.roundedImage = roundedImage;
    }
}

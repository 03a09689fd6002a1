package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

/**
 * Binding base of RoundedImageBinding. The concrete subclass passes in its views.
 */
public abstract class RoundedImageBindingBase extends ViewDataBinding {

    @NonNull
    public final HPRoundedImageView roundedImage;

    protected RoundedImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , HPRoundedImageView roundedImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
    }
}

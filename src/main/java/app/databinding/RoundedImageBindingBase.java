/*
 * Exposes two image views of a banner item as typed fields, and inflates or binds the
 * adaper_item_hp_banner layout to produce an instance. The inflate overloads funnel into one that
 * calls inflateInternal with that layout. bind obtains the binding for an already inflated view
 * through the default component. Both return whichever concrete subclass the data binding library
 * maps the layout to.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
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
        // Stored by name; the constructor takes roundedImage before image, so subclasses must pass
        // them in that order.
        this.image = image;
        this.roundedImage = roundedImage;
    }

    @NonNull
    public static RoundedImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoundedImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RoundedImageBindingBase>inflateInternal(inflater, app.R.layout.adaper_item_hp_banner, root, attachToRoot, component);
    }

    @NonNull
    public static RoundedImageBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the returned root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedImageBindingBase bind(@NonNull View view) {
        // The cast holds only if the library maps this layout to a RoundedImageBindingBase
        // subclass.
        return (RoundedImageBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.adaper_item_hp_banner);
    }
}

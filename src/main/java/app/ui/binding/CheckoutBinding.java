/*
 * Abstract binding for the checkout layout. It receives twenty-two mapped views in a fixed
 * positional order from its concrete subclass and exposes rootLayout as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CheckoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Order matters: many parameters share HPTextView, so a swap still compiles. The subclass
     * passes its slot 0, the layout root, as the thirteenth argument, rootLayout.
     */
    protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView titleText, HPTextView headerText1, HPImageView iconImage1,
            HPTextView headerText2, HPIconTextView subtitleText, HPImageView iconImage2,
            ConstraintLayout subtitleLayout, HPImageView infoIcon, HPTextView subtitleText2,
            HPTextView subtitleText3, ConstraintLayout subtitleLayout2, ProgressBar progressBar,
            ConstraintLayout rootLayout, HPIconTextView headerText3, ProgressBar rootProgress,
            HPTextView subtitleText4, HPTextView checkText, HPTextView subtitleText5,
            AppCompatCheckBox button, ConstraintLayout buttonLayout, HPTextView headerText4,
            HPTextView headerText5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract binding for the PIN entry layout. Its constructor receives the primary and secondary
 * texts, the image, the PIN field and the card, and passes only the component, root and local
 * field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.HPPinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {

    protected PinEntryBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final TextView primaryText, @NonNull final ImageView imageView, @NonNull final TextView secondaryText, @NonNull final HPPinEntryEditText pinEntryEditText, @NonNull final CardView cardView) {
        super(dataBindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract view holder for a card item layout built on ViewDataBinding; a concrete subclass maps
 * the inflated views and passes them to the protected constructor, which keeps cardView as a
 * public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    /**
     * Arguments are positional, and the subclass passes the layout root as cardView.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CardView cardView, ProgressBar progressBar,
            HPTextView titleText, HPTextView subtitleText, HPTextView priceText, HPImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}

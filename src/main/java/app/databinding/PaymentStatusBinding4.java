/*
 * Abstract base that gives a concrete payment status binding typed, public access to the item's
 * views. The constructor forwards the component, the root and the local field count to
 * ViewDataBinding, then stores seven of the passed views as final fields. A subclass supplies each
 * view already cast from its mapped bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

public abstract class PaymentStatusBinding4 extends ViewDataBinding {

    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPImageView iconImage;
    @NonNull
    public final HPTextView statusText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final HPImageView actionImage;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final View divider;
    /**
     * Arguments are positional, so a subclass must pass its views in exactly this order.
     * localFieldCount sizes the superclass's observer slots.
     */
    protected PaymentStatusBinding4(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull HPTextView titleText
        , @NonNull HPImageView iconImage
        , @NonNull HPTextView statusText
        , @NonNull CardView cardView
        , @NonNull HPImageView actionImage
        , @NonNull ZaltaVanStatusView paymentStatusView
        , @NonNull RecyclerView itemsList
        , @NonNull View divider
        , @NonNull Barrier barrier
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.cardView = cardView;
        this.actionImage = actionImage;
        this.itemsList = itemsList;
        this.divider = divider;
    }

}

/*
 * Keeps nineteen views of a payment details screen as public fields for code that fills in the
 * payment. They cover a header image, title, subtitle and message texts, a status view, five label
 * and value text pairs, and the layout pieces around them. The protected constructor passes the
 * component, root and local field count up to ViewDataBinding and then stores each view. The class
 * adds no behavior of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView;

/**
 * Base binding of activity_hp_payment_details_v2: the payment's header, status and five label and
 * value rows, as PaymentStatusBinding3 resolves them. Each field is final and set once in the
 * constructor.
 */
public abstract class PaymentStatusBinding2 extends ViewDataBinding {

    @NonNull
    public final HPImageView headerImage;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HPTextView titleText;
    /**
     * A ConstraintLayout Barrier places itself at the farthest edge of the views it references, so
     * views constrained to it line up past the widest of those views.
     */
    @NonNull
    public final Barrier labelBarrier;
    @NonNull
    public final HPTextView thirdLabelText;
    @NonNull
    public final HPTextView thirdValueText;
    @NonNull
    public final HPTextView secondLabelText;
    @NonNull
    public final HPTextView secondValueText;
    @NonNull
    public final HPTextView subtitleText;
    /**
     * The same status view type that PaymentItemBindingImpl casts its slots 9 and 20 to.
     */
    @NonNull
    public final ZaltaVanStatusView paymentStatusView;
    @NonNull
    public final HPTextView fourthLabelText;
    @NonNull
    public final HPTextView fourthValueText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final HPTextView messageText;
    @NonNull
    public final HPTextView fifthLabelText;
    @NonNull
    public final HPTextView fifthValueText;
    @NonNull
    public final HPTextView firstLabelText;
    @NonNull
    public final HPTextView firstValueText;

    /**
     * Row pairs are not passed in row order: third, second, fourth, fifth and then first. Those
     * ten, like title, subtitle and message, are all HPTextView, so a subclass that mixes up
     * positions still compiles but shows text in the wrong place.
     */
    protected PaymentStatusBinding2(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull HPImageView headerImage
        , @NonNull View backgroundView
        , @NonNull ConstraintLayout contentLayout
        , @NonNull HPTextView titleText
        , @NonNull Barrier labelBarrier
        , @NonNull HPTextView thirdLabelText
        , @NonNull HPTextView thirdValueText
        , @NonNull HPTextView secondLabelText
        , @NonNull HPTextView secondValueText
        , @NonNull HPTextView subtitleText
        , @NonNull ZaltaVanStatusView paymentStatusView
        , @NonNull HPTextView fourthLabelText
        , @NonNull HPTextView fourthValueText
        , @NonNull View dividerView
        , @NonNull HPTextView messageText
        , @NonNull HPTextView fifthLabelText
        , @NonNull HPTextView fifthValueText
        , @NonNull HPTextView firstLabelText
        , @NonNull HPTextView firstValueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.labelBarrier = labelBarrier;
        this.thirdLabelText = thirdLabelText;
        this.thirdValueText = thirdValueText;
        this.secondLabelText = secondLabelText;
        this.secondValueText = secondValueText;
        this.subtitleText = subtitleText;
        this.paymentStatusView = paymentStatusView;
        this.fourthLabelText = fourthLabelText;
        this.fourthValueText = fourthValueText;
        this.dividerView = dividerView;
        this.messageText = messageText;
        this.fifthLabelText = fifthLabelText;
        this.fifthValueText = fifthValueText;
        this.firstLabelText = firstLabelText;
        this.firstValueText = firstValueText;
    }
}

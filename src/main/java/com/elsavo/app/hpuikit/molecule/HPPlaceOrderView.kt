/*
 * A checkout bar view that inflates a tile layout into itself and turns a status value into the
 * enabled state, button text, message line, spinner and payment-method row of its child views.
 * Taps on the button, the method row and the message line go to callbacks the caller sets, and the
 * button's callback receives the status last passed to the PlaceOrderStatus overload of setStatus.
 * There are two status families: PlaceOrderStatus, which one overload maps case by case, and
 * Status, which the other maps by pulling out a text, an optional sub-line and optional payment
 * data. Construction ends by applying a default status, so a stored status exists before any tap
 * can arrive.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import app.ui.binding.CategoryTileBinding

class HPPlaceOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Because attachToRoot is true, the layout is added as this view's child on first access, and
     * init touches it first, so the children exist right after construction.
     */
    private val binding: CategoryTileBinding by lazy {
        CategoryTileBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A disabled view gets no clicks, so this only fires while setStatus has left the method row
     * enabled.
     */
    var onDefaultPaymentMethodChange: (() -> Unit)? = null
    var onStatusUpdate: ((status: PlaceOrderStatus) -> Unit)? = null

    private var onToolTipCTAClicked: (() -> Unit)? = null

    private var currentStatus: PlaceOrderStatus? = null

    init {
        binding.cartWrapperCl.setOnClickListener {
            // The init block stores a status before it returns, so this value is set by the time
            // any tap arrives.
            onStatusUpdate?.invoke(currentStatus!!)
        }
        binding.defaultPaymentMethodCl.setOnClickListener {
            onDefaultPaymentMethodChange?.invoke()
        }
        binding.msgFl.setOnClickListener {
            onToolTipCTAClicked?.invoke()
        }
        // Enabling CHANGING animates the wrapper's size when children such as the message line are
        // shown or hidden.
        enableCheckoutTransitions()

        setStatus(PlaceOrderStatus.DefaultStatus())
    }

    private fun enableCheckoutTransitions() {
        try {
            // If the wrapper has no LayoutTransition, this call throws, and the catch lets
            // construction continue without the animation.
            binding.checkoutWrapperCl.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception) {
        }
    }

    /** The v2 screens' form of the listeners above; the message's tap is the tool tip's. */
    @JvmName("listenDefaultPaymentMethodChange")
    fun setOnDefaultPaymentMethodChange(listener: () -> Unit) {
        onDefaultPaymentMethodChange = listener
    }

    /**
     * The JVM names keep these functions from clashing with the setters generated for the public
     * properties of the same name. The private tool-tip property gets no generated setter, so its
     * function below needs none.
     */
    @JvmName("listenStatusUpdate")
    fun setOnStatusUpdate(listener: (status: PlaceOrderStatus) -> Unit) {
        onStatusUpdate = listener
    }

    fun setOnToolTipCTAClicked(listener: () -> Unit) {
        onToolTipCTAClicked = listener
    }

    /** Hides the bar until the next status is set. */
    fun dismissStatus() {
        isVisible = false
    }

    /**
     * Each branch sets only some views, and anything it skips keeps what the previous status left.
     * For example, LoadingStatus sets no text, so the button keeps its last label while the
     * spinner shows.
     */
    fun setStatus(status: PlaceOrderStatus) {
        currentStatus = status
        when (status) {
            is PlaceOrderStatus.LoadingStatus -> {
                // Both the button and the method row are disabled while loading, so neither can be
                // tapped again until another status arrives.
                binding.cartWrapperCl.isEnabled = false
                binding.defaultPaymentMethodCl.isEnabled = false
                binding.checkoutProgress.isVisible = true
            }
            is PlaceOrderStatus.DefaultStatus -> {
                binding.cartWrapperCl.isEnabled = true
                binding.checkoutProgress.isVisible = false
                binding.checkoutHtv.text = status.ctaTextStr
                binding.msgFl.isVisible = false
                binding.defaultPaymentMethodCl.isVisible = false
            }
            is PlaceOrderStatus.ErrorStatus -> {
                binding.cartWrapperCl.isEnabled = false
                binding.checkoutProgress.isVisible = false
                binding.checkoutHtv.text = status.title
                // A null or blank message such as "  " hides the line, while "Card declined" shows
                // it.
                binding.msgFl.isGone = status.message.isNullOrBlank()
                binding.msgHtv.text = status.message
                binding.defaultPaymentMethodCl.isVisible = false
            }
            is PlaceOrderStatus.LimitExceededStatus -> {
                binding.cartWrapperCl.isEnabled = false
                binding.checkoutProgress.isVisible = false
                binding.defaultPaymentMethodCl.isVisible = false
                binding.checkoutHtv.text = status.ctaTextStr
                binding.msgFl.isGone = status.limitExceedStr.isBlank()
                binding.msgHtv.text = status.limitExceedStr
                binding.defaultPaymentMethodCl.isVisible = false
            }
            is PlaceOrderStatus.ReadyStatus -> {
                val data = status.defaultPaymentMethodPOJO
                binding.defaultPaymentMethodCl.isEnabled = true
                // The button is enabled only when a default method is available, but the row stays
                // enabled so a method can still be picked.
                binding.cartWrapperCl.isEnabled = data.defaultPaymentMethodAvailable
                binding.checkoutProgress.isVisible = false
                binding.checkoutHtv.text = status.ctaTextStr
                binding.msgFl.isGone = status.limitExceedStr.isBlank()
                binding.msgHtv.text = status.limitExceedStr
                binding.defaultPaymentMethodCl.isVisible = data.defaultPaymentMethodVisibility
                Glide.with(context).load(data.iconURL).into(binding.imageView)
                binding.defaultPaymentMethodTitleHtv.text = data.title
                binding.defaultPaymentMethodSubTitleHtv.text = data.subTitle
            }
        }
    }

    /**
     * Shows a v2 screen's status: the button's text, the line under it as the message, and the
     * chosen payment method in the method row. A tap still reports the last PlaceOrderStatus.
     */
    fun setStatus(status: Status) {
        // Every Status case enables the button and hides the spinner, which undoes a
        // LoadingStatus.
        binding.cartWrapperCl.isEnabled = true
        binding.checkoutProgress.isVisible = false
        // For example, TEXT_WITH_SUBTEXT("Pay", "") gives a blank sub-line, so the message line is
        // hidden, just as with ENABLED.
        val (text, subText) = when (status) {
            is Status.ENABLED -> status.text to null
            is Status.TEXT_WITH_SUBTEXT -> status.text to status.subText
            is Status.WITH_PAYMENT_METHOD -> status.text to status.subText
        }
        binding.checkoutHtv.text = text
        binding.msgFl.isGone = subText.isNullOrBlank()
        binding.msgHtv.text = subText
        // Only WITH_PAYMENT_METHOD carries payment data. Every other case yields null here, which
        // hides and disables the row.
        val payment = (status as? Status.WITH_PAYMENT_METHOD)?.paymentData
        binding.defaultPaymentMethodCl.isVisible = payment != null
        // Comparing to true turns a null payment into false.
        binding.defaultPaymentMethodCl.isEnabled = payment?.clickable == true
        // When payment is null, the old image and texts stay in place but the row is hidden.
        payment?.let {
            Glide.with(context).load(it.imageUrl).into(binding.imageView)
            binding.defaultPaymentMethodTitleHtv.text = it.titleText
            binding.defaultPaymentMethodSubTitleHtv.text = it.subTitle
        }
    }

    sealed class PlaceOrderStatus {
        class DefaultStatus(
            val ctaTextStr: String = "Place Order"
        ) : PlaceOrderStatus()

        /**
         * grandTotal is only a constructor parameter and is never stored. It feeds the default
         * label, so "1,200" gives "Place Order for 1,200", and passing ctaTextStr explicitly
         * ignores it.
         */
        class LimitExceededStatus(
            grandTotal: String? = null,
            val ctaTextStr: String = "Place Order for $grandTotal",
            val limitExceedStr: String = "You've hit your credit limit. Clear your dues with Indifi to continue ordering."
        ) : PlaceOrderStatus()

        /**
         * As above, grandTotal "1,200" gives the label "Pay 1,200 Now" unless ctaTextStr is given.
         */
        class ReadyStatus(
            grandTotal: String? = null,
            val ctaTextStr: String = "Pay $grandTotal Now",
            val limitExceedStr: String = "The total cart value exceeds credit limit. The net amount needs to be paid in order to place order.",
            val defaultPaymentMethodPOJO: DefaultPaymentMethodPOJO
        ) : PlaceOrderStatus()

        class ErrorStatus protected constructor() : PlaceOrderStatus() {
            /**
             * Because of the private setters, only code inside ErrorStatus can assign title and
             * message.
             */
            var title: String? = null
                private set
            var message: String? = null
                private set
        }

        /**
         * LoadingStatus is a single shared instance that carries no data.
         */
        object LoadingStatus : PlaceOrderStatus()
    }

    /** The order payment's button states: its text alone, with a line under it, or with the chosen payment method. */
    sealed class Status {
        data class ENABLED(val text: String) : Status()
        data class TEXT_WITH_SUBTEXT(val text: String, val subText: String) : Status()
        data class WITH_PAYMENT_METHOD(
            val text: String?,
            val subText: String?,
            val paymentData: PaymentMethodTextData,
            val toolTipCTA: ToolTipCTA?
        ) : Status()
    }

    /** The chosen payment method as the button shows it. */
    data class PaymentMethodTextData(
        val imageUrl: String?,
        val headingText: String?,
        val titleText: String?,
        val subTitle: String?,
        val dropDownIconVisible: Boolean,
        val clickable: Boolean
    )

    /** The nudge beside the payment method. */
    data class ToolTipCTA(val iconUrl: String?, val title: String?, val subtitle: String?, val description: String?)

    data class DefaultPaymentMethodPOJO(
        val iconURL: String?,
        val title: String?,
        val subTitle: String?,
        val defaultPaymentMethodAvailable: Boolean,
        val defaultPaymentMethodVisibility: Boolean
    ) {
        /**
         * Lists all five properties in the same form as a data class's generated toString.
         */
        override fun toString(): String {
            return "DefaultPaymentMethodPOJO(iconURL=$iconURL, title=$title, subTitle=$subTitle, defaultPaymentMethodAvailable=$defaultPaymentMethodAvailable, defaultPaymentMethodVisibility=$defaultPaymentMethodVisibility)"
        }
    }
}

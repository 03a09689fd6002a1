package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.CartButtonNetworkData
import java.io.Serializable

/**
 * The cart's checkout button: the chosen payment method on one side, the checkout button on the
 * other, with the sticky footer, separator and tooltip above it. The payment helpers build its
 * state as [GenericCartButtonData]; no built screen shows the view yet.
 */
class GenericCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val paymentView = TextView(context)
    private val checkoutView = TextView(context)
    private var buttonData: GenericCartButtonData? = null
    private var cartButtonListener: CartButtonListener? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(paymentView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(checkoutView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        paymentView.setOnClickListener {
            if (buttonData?.paymentClickable == true) cartButtonListener?.onPaymentClicked()
        }
        checkoutView.setOnClickListener {
            if (buttonData?.isCheckoutClickable == true) cartButtonListener?.onCheckoutClicked()
            else cartButtonListener?.onDisabledViewClicked()
        }
    }

    /**
     * Shows [data]: the payment side's title and subtitle (none while hidden), and the checkout
     * side's title with its button text.
     */
    fun bindButtonData(data: GenericCartButtonData) {
        buttonData = data
        val payment = data.paymentData
        paymentView.visibility = if (data.paymentHidden || payment == null) GONE else VISIBLE
        paymentView.text = listOfNotNull(payment?.title, payment?.subtitle).joinToString("\n")
        checkoutView.text = listOfNotNull(data.checkoutData?.title, data.checkoutData?.ctaText).joinToString("\n")
        data.checkoutGravity?.let { checkoutView.gravity = it }
        checkoutView.alpha = if (data.checkoutEnabled) 1f else 0.5f
    }

    fun setCartButtonListener(listener: CartButtonListener?) {
        cartButtonListener = listener
    }

    /** The button's taps: checkout, checkout while it can't be used, and the payment side. */
    interface CartButtonListener {
        fun onCheckoutClicked()
        fun onDisabledViewClicked()
        fun onPaymentClicked()
    }

    /** The button's state for one stage of the pay-bill flow; the host shows it. */
    class GenericCartButtonData : BaseSnippetData() {
        var paymentData: GenericPaymentData? = null
        var checkoutData: GenericCheckoutData? = null
        /** Gravity of the checkout text; null keeps the button's own. */
        var checkoutGravity: Int? = null
        var isLoading: Boolean = false
        var checkoutClickable: Boolean = true
        /** False when the server disables the checkout button. */
        var checkoutEnabled: Boolean = true
        var stickyFooter2: List<CartButtonNetworkData.StickyFooterDataItem>? = null
        var separator2: SnippetConfigSeparator? = null
        var tooltip2: CartButtonNetworkData.TooltipContainerData? = null
        var isStickyFooterClickable: Boolean = false
        var paymentHidden = false
            private set
        private var paymentButtonHidden = false
        var paymentClickable = false
            private set

        /** A tap on checkout acts only when the button is clickable and not disabled. */
        val isCheckoutClickable: Boolean
            get() = checkoutClickable && checkoutEnabled

        /** Hides the whole payment side, as while loading. */
        fun setPaymentHidden(hidden: Boolean) {
            paymentHidden = hidden
        }

        /** Hides the payment method button, as when no method is chosen. */
        fun setPaymentButtonHidden(hidden: Boolean) {
            paymentButtonHidden = hidden
        }

        fun setPaymentClickable(clickable: Boolean) {
            paymentClickable = clickable
        }
    }

    /** The checkout side: its title and subtitle, the button's text and what a tap does. */
    class GenericCheckoutData(
        val title: String? = null,
        val subtitle: String? = null,
        val ctaText: String? = null,
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /** The payment side: the chosen method's title, subtitle (with its colour) and icon. */
    class GenericPaymentData(
        val title: String? = null,
        val subtitle: String? = null,
        val subtitleColor: String? = null,
        val imageUrl: String? = null
    ) : Serializable
}

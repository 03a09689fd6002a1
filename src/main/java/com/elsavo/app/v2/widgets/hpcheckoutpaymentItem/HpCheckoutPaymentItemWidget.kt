/*
 * Shows one payment option: an image and text from its cta, and its amount string. Init inflates
 * the layout once and caches the three views. Bind reads each value from paymentOption through
 * safe calls, so a null paymentOption sends null to every view and hides the image.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 5 of HPWidgetAdapter: shows HPCheckoutPaymentItemWidgetConfig's paymentOption.cta.imageText, paymentOption.amountString, paymentOption.cta.text.
 */
class HpCheckoutPaymentItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutPaymentItemWidgetConfig> {

    /**
     * Bind treats cta.imageText as an image source and loads it into this view with Glide.
     */
    private val paymentOptionCtaImageText: ImageView
    private val paymentOptionAmountString: TextView
    private val paymentOptionCtaText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_payment_item_widget, this, true)
        paymentOptionCtaImageText = findViewById(R.id.paymentOptionCtaImageText)
        paymentOptionAmountString = findViewById(R.id.paymentOptionAmountString)
        paymentOptionCtaText = findViewById(R.id.paymentOptionCtaText)
    }

    override fun bind(config: HPCheckoutPaymentItemWidgetConfig) {
        // A null paymentOption or cta, or an imageText that is null, empty or whitespace-only,
        // sets this view GONE.
        paymentOptionCtaImageText.isVisible = !config.paymentOption?.cta?.imageText.isNullOrBlank()
        Glide.with(this).load(config.paymentOption?.cta?.imageText).into(paymentOptionCtaImageText)
        // amountString is shown as given; nothing is formatted here.
        paymentOptionAmountString.setTextOrGone(config.paymentOption?.amountString)
        paymentOptionCtaText.setTextOrGone(config.paymentOption?.cta?.text)
    }
}

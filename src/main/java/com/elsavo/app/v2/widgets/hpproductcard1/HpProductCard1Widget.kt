/*
 * Binds a product card from HpProductCard1WidgetConfig: image, header, heading, four sub-headings
 * and a nested list. It then wires cart controls and a right-hand CTA to the config's view model.
 * Which cart control shows depends on productData: stepperCTAConfig picks the binary add button
 * over the stepper, and hideStepper hides both. Every handler is installed anew on each bind and
 * captures that bind's config, so a reused card reports the product it now shows.
 */
package com.elsavo.app.v2.widgets.hpproductcard1

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 176 of HPWidgetAdapter: shows HpProductCard1WidgetConfig's productData.image.url, productData.header.text, productData.heading.text, productData.subHeading.text to subHeading4.text, list,
 * and its add-to-cart: the binary add button where the product has a stepperCTAConfig, else the
 * stepper. A stepper change goes to the view model as ACTION_ADD_TO_CART with a copy of the config
 * holding the new quantity (updatedQty) and status, a tap on the add button as ACTION_BINARY_ADD_TO_CART,
 * a tap on productData.rightCTA's text as ACTION_RIGHT_CTA_CLICK.
 */
class HpProductCard1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpProductCard1WidgetConfig> {

    private val productDataImageUrl: ImageView
    private val productDataHeaderText: TextView
    private val productDataHeadingText: TextView
    private val productDataSubHeadingText: TextView
    private val productDataSubHeading2Text: TextView
    private val productDataSubHeading3Text: TextView
    private val productDataSubHeading4Text: TextView
    private val stepper: HPStepperView
    private val addToCart: HPAddToCartViewV3
    private val rightCta: TextView
    private val list: RecyclerView
    /**
     * One nested adapter per card, kept across binds; each bind submits config.list to it.
     */
    private val listAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_product_card1_widget, this, true)
        productDataImageUrl = findViewById(R.id.productDataImageUrl)
        productDataHeaderText = findViewById(R.id.productDataHeaderText)
        productDataHeadingText = findViewById(R.id.productDataHeadingText)
        productDataSubHeadingText = findViewById(R.id.productDataSubHeadingText)
        productDataSubHeading2Text = findViewById(R.id.productDataSubHeading2Text)
        productDataSubHeading3Text = findViewById(R.id.productDataSubHeading3Text)
        productDataSubHeading4Text = findViewById(R.id.productDataSubHeading4Text)
        stepper = findViewById(R.id.stepper)
        addToCart = findViewById(R.id.addToCart)
        rightCta = findViewById(R.id.rightCta)
        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.adapter = listAdapter
    }

    override fun bind(config: HpProductCard1WidgetConfig) {
        productDataImageUrl.isVisible = !config.productData?.image?.url.isNullOrBlank()
        Glide.with(this).load(config.productData?.image?.url).into(productDataImageUrl)
        productDataHeaderText.setTextOrGone(config.productData?.header?.text)
        productDataHeadingText.setTextOrGone(config.productData?.heading?.text)
        productDataSubHeadingText.setTextOrGone(config.productData?.subHeading?.text)
        productDataSubHeading2Text.setTextOrGone(config.productData?.subHeading2?.text)
        productDataSubHeading3Text.setTextOrGone(config.productData?.subHeading3?.text)
        productDataSubHeading4Text.setTextOrGone(config.productData?.subHeading4?.text)
        listAdapter.submitList(config.list)
        val product = config.productData
        // binary is true whenever stepperCTAConfig is present, whatever its content; a null
        // productData makes it false.
        val binary = product?.stepperCTAConfig != null
        stepper.setStatus(config.addingToCartStatus)
        // A missing minQuantity sets the stepper's minimum to 1.
        stepper.setMinOrderQuantity(product?.minQuantity ?: 1)
        // Cases: with no stepperCTAConfig and hideStepper not true the stepper shows; with
        // stepperCTAConfig set the add button shows instead; with hideStepper true neither shows.
        stepper.isVisible = !(binary || product?.hideStepper == true)
        stepper.setCounterUpdate { change ->
            // A count still being typed is sent once it is submitted.
            if (change is HPStepperView.CounterChange.TextChanged) return@setCounterUpdate
            // The result of asWidget() is cast to HpProductCard1WidgetConfig, so it must return
            // that type or the cast throws. The new quantity and status are written into that
            // object before it is sent.
            val changed = (config.asWidget() as HpProductCard1WidgetConfig).apply {
                productData?.updatedQty = change.quantity
                // The status carries the new quantity and the product's maxQuantity, which
                // defaults to 999; for example quantity 3 with no maxQuantity gives Stepper(3,
                // 999).
                addingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(change.quantity, productData?.maxQuantity ?: 999)
            }
            config.vm?.handleWidgetAction("ACTION_ADD_TO_CART", changed)
        }
        // When hideStepper is not true this is the opposite of the stepper check, so at most one
        // of the two controls is visible.
        addToCart.isVisible = binary && product?.hideStepper != true
        // When binaryAddToCartStatus is null, setState is skipped and the button keeps whatever
        // state it already held.
        config.binaryAddToCartStatus?.let { addToCart.setState(it) }
        // The add button reports the config as bound, with no quantity change written into it.
        addToCart.counterUpdate = { config.vm?.handleWidgetAction("ACTION_BINARY_ADD_TO_CART", config) }
        rightCta.setTextOrGone(product?.rightCTA?.text)
        // The listener is set whether or not rightCTA has text, and it sends the config as bound.
        rightCta.setOnClickListener { config.vm?.handleWidgetAction("ACTION_RIGHT_CTA_CLICK", config) }
    }
}

/*
 * Renders one offer product card inside a ConstraintLayout. It fills the card's views and sizes
 * from an OfferProductWidgetConfig, and it reports user actions back to config.owner by action
 * name. The view binding is inflated once and added in init, and each bindConfig call then rebinds
 * all views. Stepper events go through StepDelayHandler, which can delay quantity changes before
 * they are sent as add-to-cart actions, while tracking events are sent at once.
 */
package app.offerproduct

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity2
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.HPStepperView
import app.core.AppUtils
import app.databinding.CartItemBinding
import app.databinding.IconBinding
import app.databinding.IconBinding2
import res.DrawableIds
import res.Token
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.text.parseColorOrNull
import app.widgets.ConfigWidget

class OfferProductWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<OfferProductWidgetConfig> {

    /**
     * Replaced on every bindConfig call. The stepper callback registered there is the only caller,
     * so bindConfig must run before any stepper event arrives.
     */
    private lateinit var stepDelayHandler: StepDelayHandler

    /**
     * Inflated with attachToParent false so that init can add the root explicitly. Every view
     * access in bindConfig goes through this binding.
     */
    private val binding by lazy {
        CartItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * Both sizes scale the screen width by a float resource chosen by largeSize. For example, a
     * screen width of 1080 and a factor of 0.4 give a width of 432. The height factor also
     * multiplies the screen width.
     */
    override fun bindConfig(config: OfferProductWidgetConfig) {
        val widthFactor = TypedValue()
        val heightFactor = TypedValue()

        val maxWidthToken = when (config.largeSize) {
            true -> Token.largeWidthFactor
            else -> Token.widthFactor
        }

        val maxHeightToken = when (config.largeSize) {
            true -> Token.largeHeightFactor
            else -> Token.heightFactor
        }
        context.resources.getValue(maxWidthToken, widthFactor, true)
        context.resources.getValue(maxHeightToken, heightFactor, true)
        val width = (DialogHelper.getScreenWidth(context) * widthFactor.float).toInt()
        val height = (DialogHelper.getScreenWidth(context) * heightFactor.float).toInt()
        val lp = LayoutParams(width, height)
        layoutParams = lp
        binding.apply {
            // Layout params are already applied by this point, so a null product returns with only
            // the size updated and every view keeping its earlier content.
            val product = config.product ?: return
            val tag = product.tag
            val tagText = tag?.text
            // The tag badge shows only when the tag has non-blank text. A null tag and a blank or
            // null text both hide it.
            when {
                tag == null -> bestSellerCl.visibility = View.GONE
                tagText != null && !tagText.isBlank() -> {
                    bestSellerCl.visibility = View.VISIBLE
                    iconAction.applyStyle(
                        text = tag.text,
                        textColor = tag.textColor,
                        backgroundColor = tag.bgColor,
                        strokeColor = tag.borderColor,
                        gradientColors = tag.gradient,
                        strokeWidth = 4,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomLeft = 4f,
                        radiusBottomRight = 4f
                    )
                }

                else -> bestSellerCl.visibility = View.GONE
            }

            Glide.with(context)
                .load(product.imagePath)
                .placeholder(DrawableIds.placeholder)
                .into(productImage)

            productNameHtv.setText(product.productName)

            val deliveryBy = product.deliveryBy
            // The delivery row stays visible only for non-blank text. Its text colour is fixed
            // here, not taken from the config.
            if (!deliveryBy.isNullOrBlank()) {
                deliveryHitv.visibility = View.VISIBLE
                deliveryHitv.applyStyle(
                    text = deliveryBy,
                    textColor = "#828282",
                    startDrawableUrl = product.deliveryByIcon
                )
            } else {
                deliveryHitv.visibility = View.GONE
            }

            val price = product.price
            subtitleText.setText(config.productLabel)
            // Visibility follows the price string, even though the displayed text is
            // config.productLabel.
            subtitleText.visibility = DialogHelper.getVisibility(price?.price.isNullOrBlank().not())
            price?.color.parseColorOrNull()?.let { color ->
                subtitleText.setTextColor(color)
            }
            oldUnitPriceHtv.setText(price?.compareAtPrice)
            // Uses OR to add the strike-through flag, so repeated binds keep it set without
            // disturbing other paint flags.
            oldUnitPriceHtv.paintFlags = oldUnitPriceHtv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldUnitPriceHtv.visibility = DialogHelper.getVisibility(price?.compareAtPrice.isNullOrBlank().not())

            val offerV2 = product.offerV2
            offerHsv.visibility = DialogHelper.getVisibility(offerV2?.tags.isNullOrEmpty().not())
            // The container is reused across binds, so clearing it first stops tag chips from
            // piling up. Each inflate call with attach true appends one chip.
            tagsLayout.removeAllViews()
            offerV2?.tags?.forEach { item ->
                IconBinding.inflate(LayoutInflater.from(this@OfferProductWidget.context), tagsLayout, true)
                    .iconText.applyStyle(
                        text = item.text,
                        textColor = item.textColor,
                        backgroundColor = item.bgColor,
                        strokeColor = item.borderColor,
                        gradientColors = item.gradient,
                        strokeWidth = 4,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomLeft = 4f,
                        radiusBottomRight = 4f,
                    )
            }
            // Cleared for the same reason as tagsLayout. Each offer adds one row with an optional
            // start image.
            itemsLayout.removeAllViews()
            offerV2?.offers?.forEach { item ->
                IconBinding2.inflate(LayoutInflater.from(this@OfferProductWidget.context), itemsLayout, true)
                    .iconView.applyStyle(
                        text = item.text,
                        textColor = item.textColor,
                        startDrawableUrl = item.imagePath
                    )
            }
            // The group shows only when the quantity has a non-blank display value.
            quantityViewGp.visibility =
                DialogHelper.getVisibility(product.quantity?.displayValue.isNullOrBlank().not())
            qtyLabelHtv.setText(config.quantityLabel)
            qtyValueHtv.setText(config.sizeLabel)
            priceLabelHtv.setText(config.productCode)
            priceValueHtv.apply {
                setText(config.productName)
                visibility = DialogHelper.getVisibility(product.effectiveUnitPrice?.price.isNullOrBlank().not())
                product.effectiveUnitPrice?.color.parseColorOrNull()?.let { color ->
                    setTextColor(color)
                }
            }
            priceValueHtv.setText(config.productName)
            stepperView.applyState(
                state = config.addingToCartStatus
            )
            // Sends the owner a copy of the config carrying the new required quantity and status.
            // This lets the add-to-cart action describe the requested quantity while this widget's
            // own config stays untouched.
            stepDelayHandler = StepDelayHandler().apply {
                listener = { action, status ->
                    config.owner?.handleHorizontalAction(
                        "offer_action_add_item_to_cart",
                        (config.copy() as OfferProductWidgetConfig).also {
                            it.product?.requiredQty = action.value
                            it.addingToCartStatus = status
                        }
                    )
                }
            }
            // TextChanged events only reach the tracking action. A submitted input is sent at
            // once, and any other change is delayed. The keyboard is hidden only when the context
            // is a BaseActivity2, since the safe cast yields null otherwise.
            stepperView.counterUpdate = { action ->
                if (action !is HPStepperView.CounterChange.TextChanged) {
                    if (action is HPStepperView.CounterChange.InputSubmitted) {
                        stepDelayHandler.dispatchAction(action)
                    } else {
                        stepDelayHandler.scheduleAction(action)
                    }
                    AppUtils.hideSoftKeyboard(context as? BaseActivity2, stepperView.inputBox)
                    stepperView.clearInputFocus()
                }
                config.owner?.handleHorizontalAction(
                    "offer_action_track_add_to_cart",
                    Pair(config.welvaNor, action)
                )
            }
            // The title view shows the error message and is hidden when there is none.
            val errorMessage = config.errorMessage
            titleText.apply {
                setText(errorMessage)
                visibility = DialogHelper.getVisibility(errorMessage.isNullOrBlank().not())
            }
            // Passes the product itself as the payload for the full-image action.
            productImage.setOnClickListener {
                config.owner?.handleHorizontalAction("offer_action_full_image", product)
            }
        }
    }

    /**
     * Holds at most one pending quantity change: each call clears the queue before sending or
     * posting. The no-argument Handler constructor binds to the looper of the thread that creates
     * it.
     */
    private class StepDelayHandler : Handler() {
        var listener: ((HPStepperView.CounterChange, HPStepperView.StepperState) -> Unit)? = null

        /**
         * Overwritten before every send or post, so the delayed runnable always reads the latest
         * action.
         */
        lateinit var action: HPStepperView.CounterChange

        // Delivers the most recently scheduled action once the delay has passed
        private val delayedRunnable = Runnable {
            listener?.invoke(action, HPStepperView.StepperState.Loading)
        }

        /**
         * Clearing the queue first stops an earlier scheduled change from firing after this
         * immediate one.
         */
        fun dispatchAction(action: HPStepperView.CounterChange) {
            removeCallbacksAndMessages(null)
            this.action = action
            listener?.invoke(action, HPStepperView.StepperState.Loading)
        }

        /**
         * Each call restarts the wait. For example, three taps 300 ms apart deliver only the third
         * action, 800 ms after it.
         */
        fun scheduleAction(action: HPStepperView.CounterChange) {
            removeCallbacksAndMessages(null) // cancel previous
            this.action = action
            postDelayed(delayedRunnable, STEP_DELAY_MS)
        }

        companion object {
            /**
             * Delay in milliseconds before a scheduled stepper change is delivered.
             */
            private const val STEP_DELAY_MS = 800L
        }
    }
}

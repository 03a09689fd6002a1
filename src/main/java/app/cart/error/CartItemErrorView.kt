/*
 * Shows one cart product alongside an error message, filling the image, tag, prices, offer chips
 * and quantity stepper from a config. When the config is enabled, the content is hidden instead.
 * Stepper actions pass through a private Handler subclass. It either forwards them at once or
 * debounces them by 800 ms, then hands the config's owner a copied config holding the chosen
 * quantity and a Loading state. bindConfig must run before the stepper can fire, because it
 * creates that handler.
 */
package app.cart.error

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity2
import app.databinding.CheckoutStepBinding
import app.databinding.IconBinding
import app.databinding.IconBinding2
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.parseColorOrNull
import app.resources.DrawableIds
import app.text.onClickListener
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.HPStepperView

class CartItemErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPCartItemErrorWidgetConfig> {
    /**
     * Inflated without attaching to this layout; init adds the root itself, so the first access to
     * binding happens there.
     */
    private val binding by lazy {
        CheckoutStepBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Replaced on every bindConfig call; the stepper callback set in the same call reads it.
     */
    private lateinit var stepDelayHandler: StepDelayHandler

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPCartItemErrorWidgetConfig) = with(binding) {
        // An enabled config hides the whole content block and leaves every other view as the last
        // bind set it.
        if (config.isEnabled) {
            contentCl.visibility = View.GONE
            return@with
        }
        contentCl.visibility = View.VISIBLE
        // A null product keeps the content visible but skips all the product fields below.
        val product = config.cartProduct ?: return@with
        val productTag = product.tag
        // The tag appears only with non-blank text, and only its top corners are rounded.
        if (productTag != null && !productTag.text.isNullOrBlank()) {
            bestSellerCl.visibility = View.VISIBLE
            backIcon.applyStyle(
                text = productTag.text,
                textColor = productTag.textColor,
                backgroundColor = productTag.bgColor,
                strokeColor = productTag.borderColor,
                gradientColors = productTag.gradient,
                radiusTopLeft = 4f,
                radiusTopRight = 4f,
            )
        } else bestSellerCl.visibility = View.GONE
        Glide.with(context).load(product.imagePath).placeholder(DrawableIds.PLACEHOLDER).into(productImage)
        productNameHtv.text = product.productName
        deliveryHitv.visibility = View.GONE
        subtitleText.apply {
            text = config.cartProductName
            visibility = DialogHelper.getVisibility(!product.unitPrice?.price.isNullOrBlank())
            product.unitPrice?.color.parseColorOrNull()?.let { setTextColor(it) }
        }
        oldUnitPriceHtv.apply {
            text = product.unitPrice?.compareAtPrice
            // The flag is OR-ed in, so existing paint flags survive and rebinding leaves the
            // result unchanged.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            visibility = DialogHelper.getVisibility(!product.unitPrice?.compareAtPrice.isNullOrBlank())
        }
        val offer = product.offerV2
        val tags = offer?.tags
        offerHsv.visibility = DialogHelper.getVisibility(!tags.isNullOrEmpty())
        // Clearing first stops a rebind from stacking duplicate chips; each inflate call with
        // attach true adds one chip.
        footerLayout.removeAllViews()
        tags?.forEach { tag ->
            val iconTextView = IconBinding.inflate(LayoutInflater.from(context), footerLayout, true)
            iconTextView.iconText.applyStyle(
                text = tag.text,
                textColor = tag.textColor,
                backgroundColor = tag.bgColor,
                strokeColor = tag.borderColor,
                gradientColors = tag.gradient,
                radiusTopLeft = 4f,
                radiusTopRight = 4f,
                radiusBottomLeft = 4f,
                radiusBottomRight = 4f,
            )
        }
        // Cleared for the same reason, so only the current offers are shown.
        contentContainer.removeAllViews()
        offer?.offers?.forEach { tag ->
            val cardIconTextView = IconBinding2.inflate(LayoutInflater.from(context), contentContainer, true)
            cardIconTextView.iconView.applyStyle(
                text = tag.text,
                textColor = tag.textColor,
                startDrawableUrl = tag.imagePath,
            )
        }
        quantityViewGp.visibility = DialogHelper.getVisibility(!product.quantity?.displayValue.isNullOrBlank())
        qtyLabelHtv.text = config.quantityLabel
        qtyValueHtv.text = config.cartProductVariant
        priceLabelHtv.text = config.cartProductSubtitle
        priceValueHtv.apply {
            text = config.productTitle
            visibility = DialogHelper.getVisibility(!product.price?.price.isNullOrBlank())
            product.price?.color.parseColorOrNull()?.let { setTextColor(it) }
        }
        priceValueHtv.text = config.productTitle
        // Requires addingToCartStatus to be non-null; a null value throws here.
        stepperView.applyState(config.addingToCartStatus!!, SignedInUserStore.signedInUser?.outlet?.ctaText)
        stepDelayHandler = StepDelayHandler().apply {
            listener = { action, state ->
                config.owner?.let {
                    // Works on a copy returned by asConfig, so the bound config is not mutated;
                    // requiredQty takes the stepper's value.
                    val cartErrorConfig = (config.asConfig() as HPCartItemErrorWidgetConfig).apply {
                        cartProduct?.requiredQty = action.value
                        addingToCartStatus = state
                    }
                    it.handleHorizontalAction("action_add_item_to_cart", cartErrorConfig)
                }
                if (action is HPStepperView.CounterChange.TextChanged) {
                    app.core.AppUtils.hideSoftKeyboard(context as? BaseActivity2, stepperView.inputBox)
                    stepperView.clearInputFocus()
                }
            }
        }
        // TextChanged actions bypass the handler and the keyboard handling, but every action,
        // including TextChanged, is still reported for tracking.
        stepperView.setCounterUpdate { action ->
            if (action !is HPStepperView.CounterChange.TextChanged) {
                // A submitted input is sent immediately, while taps are debounced.
                if (action is HPStepperView.CounterChange.InputSubmitted)
                    stepDelayHandler.updateAction(action)
                else stepDelayHandler.postAction(action)
                app.core.AppUtils.hideSoftKeyboard(context as? BaseActivity2, stepperView.inputBox)
                stepperView.clearInputFocus()
            }
            config.owner?.handleHorizontalAction(
                "action_cart_error_track_add_to_cart",
                action
            )
        }
        titleText.apply {
            text = config.errorMessage
            visibility = DialogHelper.getVisibility(!config.errorMessage.isNullOrBlank())
        }
        // A click anywhere on this view sends the original config to the owner.
        this@CartItemErrorView.onClickListener {
            config.owner?.handleHorizontalAction("ACTION_ERROR_MODAL_ITEM_CLICK", config)
        }
    }

    // Delivers stepper actions to the listener, either at once or after a short delay.
    private class StepDelayHandler : Handler() {
        /**
         * Reads the action field when it runs, so it sends the most recently posted action rather
         * than the one current at posting time.
         */
        private val delayedRunnable = Runnable {
            listener?.invoke(action, HPStepperView.StepperState.Loading)
        }

        /**
         * Always set before delayedRunnable is posted, so the runnable never reads it
         * uninitialized.
         */
        lateinit var action: HPStepperView.CounterChange

        var listener: ((HPStepperView.CounterChange, HPStepperView.StepperState) -> Unit)? = null

        fun updateAction(action: HPStepperView.CounterChange) {
            // Cancels any queued delayed step, so a submitted value replaces a pending tap instead
            // of following it.
            removeCallbacksAndMessages(null)
            this.action = action
            listener?.invoke(action, HPStepperView.StepperState.Loading)
        }

        fun postAction(action: HPStepperView.CounterChange) {
            removeCallbacksAndMessages(null)
            this.action = action
            // Each call restarts the delay. For taps at 0, 300 and 600 ms, only the third is
            // delivered, at 1400 ms.
            postDelayed(delayedRunnable, STEP_POST_DELAY)
        }

        companion object {
            /**
             * Milliseconds.
             */
            private const val STEP_POST_DELAY = 800L
        }
    }
}

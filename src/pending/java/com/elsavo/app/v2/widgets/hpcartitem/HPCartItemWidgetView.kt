/*
 * Renders one cart line item: bind either shows a loader while the item is being added to the
 * cart, or fills the product image, prices, offer tags, delivery text and quantity stepper from
 * the config. User input goes back through config.vm.onAction as named actions. Cart changes carry
 * a copied config with the new quantity and an InProgress status. Stepper taps pass through
 * StepDelayHandler, which merges rapid taps into one add-to-cart action, while keyboard submits go
 * out at once. Every counter event is also sent as a tracking action.
 */
package com.elsavo.app.v2.widgets.hpcartitem

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.AppResources
import com.elsavo.app.databinding.CartItemBinding
import com.elsavo.app.databinding.OfferExtraTagBinding
import com.elsavo.app.databinding.OfferTagBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.clickEffect
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.model.KeyboardHelper
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.VisibilityUtils
import com.elsavo.app.v2.widgets.HPWidget

class HPCartItemWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidget<HPCartItemWidgetConfig> {

    /**
     * Inflated with attachToRoot false and added once in init, so the view hierarchy holds exactly
     * one copy of the layout.
     */
    private val binding: CartItemBinding by lazy {
        CartItemBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    private lateinit var stepDelayHandler: StepDelayHandler
    private var config: HPCartItemWidgetConfig? = null

    init {
        // The item fills the parent's width and sizes its height to the inflated content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Sends the delete request as a copy of the config with cart quantity 0 and status InProgress;
     * nothing happens when the config has no vm.
     */
    private fun onDeleteClick(config: HPCartItemWidgetConfig, view: View) {
        config.vm?.let {
            val updatedConfig = (config.copy() as HPCartItemWidgetConfig).apply {
                cartProduct?.cartQuantity = 0
                addingToCartStatus = HPStepperView.CartStatus.InProgress
            }
            it.onAction("action_delete_item_from_cart", updatedConfig)
        }

    }

    override fun getScrollStateKey(): String {
        return super.getScrollStateKey()
    }

    override fun bind(config: HPCartItemWidgetConfig) {
        this.config = config
        // While adding to the cart, only the loader is shown and nothing else is rebound.
        if (config.isAddingToCart()) {
            binding.loader.root.apply {
                visibility = View.VISIBLE
            }
            binding.contentView.visibility = View.GONE
        } else {
            binding.loader.root.apply {
                visibility = View.GONE
            }
            binding.contentView.visibility = View.VISIBLE
            // With no cartProduct the content stays visible but keeps whatever values the previous
            // bind set.
            val cartProduct = config.cartProduct ?: return

            val offer = cartProduct.offer
            if (offer != null && !offer.title.isNullOrBlank()) {
                binding.bulkInfoContainer.visibility = VISIBLE
                // The offer's subtitle, description and footer are passed as the text, background
                // and border colors, not as text.
                binding.bulkInfoHitv.setData(
                    text = offer.title,
                    textColor = offer.subtitle,
                    backgroundColor = offer.description,
                    borderColor = offer.footer,
                    topStartRadius = 6f,
                    topEndRadius = 6f,
                    bottomEndRadius = 6f,
                    bottomStartRadius = 6f
                )
            } else {
                binding.bulkInfoContainer.visibility = GONE
            }
            val errorMessage = config.errorMessage
            binding.errorMessageView.text = errorMessage
            binding.errorMessageView.visibility =
                VisibilityUtils.visibleOrGone(!errorMessage.isNullOrBlank())
            val image = cartProduct.imageUrl
            Glide.with(context).load(image).Z(AppResources.defaultProductImage)
                .into(binding.productImage)
            binding.productName.text = cartProduct.title
            binding.quantityView.text = config.quantityValue
            binding.quantityView.visibility =
                VisibilityUtils.visibleOrGone(!cartProduct.quantity?.unit.isNullOrBlank())
            binding.priceView.text = cartProduct.price?.originalPrice
            // OR-ing the flag is idempotent, so rebinding the same view never toggles the
            // strike-through off.
            binding.priceView.paintFlags = binding.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.priceView.visibility = VisibilityUtils.visibleOrGone(!cartProduct.price?.originalPrice.isNullOrBlank())
            binding.finalPriceView.text = cartProduct.price?.finalPrice
            binding.finalPriceView.visibility = VisibilityUtils.visibleOrGone(!cartProduct.price?.finalPrice.isNullOrBlank())
            binding.preTaxHitv.setData(text = cartProduct.price?.preTaxText, isVisible = !cartProduct.price?.preTaxText.isNullOrBlank())
            binding.offerExclusionTextHitv.setData(text = cartProduct.exclusionText, isVisible = !cartProduct.exclusionText.isNullOrBlank())
            // Hidden while a cart update is InProgress, so a delete cannot be sent on top of a
            // pending change.
            binding.addButton.visibility =
                VisibilityUtils.visibleOrGone(config.addingToCartStatus != HPStepperView.CartStatus.InProgress)
            binding.addButton.setOnClickListener {
                onDeleteClick(config, it)
            }
            val deliveryText = cartProduct.deliveryText
            if (!deliveryText.isNullOrBlank()) {
                binding.deliveryHitv.visibility = View.VISIBLE
                // The text color is fixed gray; only the background comes from the product.
                binding.deliveryHitv.setData(text = deliveryText, textColor = "#828282", backgroundColor = cartProduct.deliveryTextColor)
            } else {
                binding.deliveryHitv.visibility = View.GONE
            }
            // offerV2 may be null here, and a null or empty tag list hides the divider.
            cartProduct.offerV2.let {
                binding.offerTagsDivider.visibility = VisibilityUtils.visibleOrGone(!it?.offerTags.isNullOrEmpty())
                // Containers are cleared before inflating so a recycled view does not pile up tags
                // from earlier binds.
                binding.offerTagsContainer.removeAllViews()
                cartProduct.offerV2?.offerTags?.forEach {
                    val offerTagsBinding = OfferTagBinding.inflate(LayoutInflater.from(context), binding.offerTagsContainer, true)
                    offerTagsBinding.offerHitv.setData(text = it.title, textColor = it.subtitle, borderColor = it.backgroundColor, iconUrl = it.iconUrl, highlights = it.highlights, topStartRadius = 4f, topEndRadius = 4f, bottomEndRadius = 4f, bottomStartRadius = 4f)
                }
                binding.offerExtraTagsContainer.removeAllViews()
                cartProduct.offerV2?.extraTags?.forEach {
                    val offerExtraTagBinding = OfferExtraTagBinding.inflate(LayoutInflater.from(context), binding.offerExtraTagsContainer, true)
                    offerExtraTagBinding.offerHitv.setData(text = it.title, textColor = it.subtitle, backgroundColor = it.label)
                }
            }

            val outLetId = UserSession.getSignedInUserResponse()?.outletDetails?.outletId
            binding.stepper.updateState(config.addingToCartStatus, outLetId)
            // A missing minimum quantity falls back to 1.
            binding.stepper.setMinOrderQuantity(cartProduct.quantity?.minQuantity ?: 1)
            // A new handler is made on every bind, and its callback closes over this bind's config
            // and vm.
            stepDelayHandler = StepDelayHandler().also { handler ->
                handler.callback = { action, status ->
                    when (action) {
                        is HPStepperView.CounterAction.Increment -> {
                            // inputType is written onto the bound config itself and then copied
                            // into the outgoing config below.
                            config.inputType = "CTA"
                        }
                        is HPStepperView.CounterAction.Decrement -> {
                            config.inputType = "CTA"
                        }
                        is HPStepperView.CounterAction.KeyboardEdit, is HPStepperView.CounterAction.KeyboardSubmit -> {
                            config.inputType = "KEYBOARD"
                        }
                        else -> {}
                    }

                    config.vm?.let {
                        // The outgoing copy takes the quantity from the stepper action and the
                        // status passed by the handler.
                        val updatedConfig = (config.copy() as HPCartItemWidgetConfig).apply {
                            this.cartProduct?.cartQuantity =
                                action.quantity
                            addingToCartStatus = status
                            inputType = config.inputType
                        }
                        it.onAction("action_add_item_to_cart", updatedConfig)
                    }
                    if (action is HPStepperView.CounterAction.KeyboardEdit) {
                        val baseHPActivity = context as? BaseHPActivity
                        KeyboardHelper.hideKeyboard(baseHPActivity, binding.stepper.inputBox)
                        binding.stepper.clearInputFocus()
                    }

                }
            }
            // When minQuantity is null, the label is hidden. Otherwise it shows only for
            // values above 1.
            binding.minQtyView.visibility = View.GONE
            cartProduct.quantity?.minQuantity?.let {
                binding.minQtyView.text = ("Min Qty " + it);
                binding.minQtyView.visibility = visibilityOf(it > 1)
            }
            // The lambda reads stepDelayHandler when an event arrives, so it always uses the
            // handler from the latest bind. KeyboardEdit events skip the handler and the keyboard
            // hiding. Every action, KeyboardEdit included, is also sent as
            // "action_cart_track_add_to_cart".
            binding.stepper.setCounterUpdate { action ->
                if (action !is HPStepperView.CounterAction.KeyboardEdit) {
                    if (action is HPStepperView.CounterAction.KeyboardSubmit) {
                        stepDelayHandler.submitAction(action)
                    } else {
                        stepDelayHandler.postDelayedAction(action)
                    }
                    val baseHPActivity = context as? BaseHPActivity
                    KeyboardHelper.hideKeyboard(baseHPActivity, binding.stepper.inputBox)
                    binding.stepper.clearInputFocus()
                }
                (config.vm)?.onAction(
                    "action_cart_track_add_to_cart", action
                )
            }

            binding.divider.visibility =
                if (config.showDivider) View.VISIBLE else View.GONE
            // Tapping the whole item sends the bound config itself, not a copy.
            clickEffect {
                config.vm?.onAction("ACTION_CART_ITEM_CLICK",config)
            }
        }

    }

    // Forwards keyboard submits at once and debounces stepper taps, sending only the latest one.
    private class StepDelayHandler : Handler() {
        /**
         * Set before every callback run, so runCallback always sees the most recent action.
         */
        lateinit var action: HPStepperView.CounterAction
        var callback: ((action: HPStepperView.CounterAction, status: HPStepperView.CartStatus) -> Unit)? = null

        /**
         * One shared Runnable instance, so removeCallbacksAndMessages can cancel the pending send
         * before a new one is posted.
         */
        private val delayedRunnable = Runnable {
            runCallback()
        }

        private fun runCallback() {
            // Delayed sends always report InProgress.
            callback?.invoke(action, HPStepperView.CartStatus.InProgress)
        }

        fun submitAction(action: HPStepperView.CounterAction) {
            this.action = action
            // No delay or cancelling here, so a keyboard submit reaches the callback at once.
            callback?.invoke(action, HPStepperView.CartStatus.InProgress)
        }

        fun postDelayedAction(action: HPStepperView.CounterAction) {
            // For example, taps at 0, 300 and 600 ms each cancel the pending send, so only the
            // third tap's action fires, at 1400 ms.
            removeCallbacksAndMessages(null)
            this.action = action
            // The callback runs 800 ms after the last tap, on the thread whose Looper this Handler
            // was created with.
            postDelayed(delayedRunnable, 800)
        }

        companion object
    }


}

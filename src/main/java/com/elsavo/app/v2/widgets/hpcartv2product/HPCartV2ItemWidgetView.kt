/*
 * Renders one cart item row and routes its stepper changes to view models. bind either shows the
 * loader for a placeholder or fills every view from the cart product. Stepper actions are routed
 * through StepDelayHandler: keyboard input is sent at once, while other quantity changes are
 * debounced for 800 ms. The handler's listener then writes quantity, status and source onto the
 * widget config and sends "action_add_item_to_cart_v2" to the view model. Separately, every
 * stepper action is sent right away as a tracking action to vm.
 */
package com.elsavo.app.v2.widgets.hpcartv2product

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.AppResources
import com.elsavo.app.databinding.HpCartV2ItemBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.UiUtils
import com.elsavo.app.model.KeyboardHelper
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.UserSession
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidget

class HPCartV2ItemWidgetView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle), HPWidget<HPCartV2ItemWidgetConfig> {
    /**
     * Inflated with attachToRoot false so that init can add the root exactly once.
     */
    private val binding: HpCartV2ItemBinding by lazy {
        HpCartV2ItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private lateinit var stepDelayHandler: StepDelayHandler
    private var config: HPCartV2ItemWidgetConfig? = null


    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }


    override fun bind(config: HPCartV2ItemWidgetConfig) {
        this.config = config
        binding.apply {
            // The placeholder path only shows the loader, so the other views keep whatever an
            // earlier bind set.
            if (config.isPlaceholder){
                loaderLayout.root.visibility = View.VISIBLE
            }else{
                loaderLayout.root.visibility = View.GONE
                // Without a cart product, bind stops here, and the views and handlers from any
                // earlier bind stay in place.
                val product= config.cartProduct?:return
                savingHitv.applyStyle(
                    text = product.offer?.title,
                    textColor = product.offer?.textColor,
                    startDrawableUrl = product.offer?.iconUrl,
                    heightPx = DimensionUtils.toPx(16f),
                    widthPx = DimensionUtils.toPx(16f),
                    visible = product.offer?.title?.isNotBlank() == true
                )
                // The image loads only while the context is an AppCompatActivity that is neither
                // destroyed nor finishing; otherwise the image view is left unchanged.
                val activity = context as? AppCompatActivity
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    Glide.with(activity).run {
                        load(product.imageUrl).override(120, 120).placeholder(AppResources.PRODUCT_PLACEHOLDER).into(productIv)
                    }
                }
                productNameTv.text=product.name
                // The text comes from config.unitText, but whether it shows depends on
                // product.quantity.text being non-blank.
                weightHitv.bindText(text = config.unitText, isVisible = !product.quantity?.text.isNullOrBlank())
                strikePriceTv.text=product.price?.sellingPrice
                // The flag is OR-ed in so the paint flags already on the view are kept.
                strikePriceTv.paintFlags=strikePriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                strikePriceTv.visibility=ViewUtils2.toVisibility(!product.price?.sellingPrice.isNullOrBlank())
                mrpTv.text=product.price?.mrp
                mrpTv.visibility=ViewUtils2.toVisibility(!product.price?.mrp.isNullOrBlank())
                taxHitv.bindText(text = product.price?.tax, isVisible = !product.price?.tax.isNullOrBlank())
                noOfferHitv.bindText(text = product.noOfferText, isVisible = !product.noOfferText.isNullOrBlank())
                // The outlet id is null when no signed-in user response exists.
                stepperView.bindState(
                    config.stepperStatus,
                    UserSession.getSignedInUserResponse()?.outletDetails?.outletId
                )
                // A missing minimum is treated as 1.
                stepperView.setMinOrderQuantity(product.quantity?.minimum ?: 1)
                stepDelayHandler = StepDelayHandler().apply {
                    // Maps the action kind to a source: stepper taps give "CTA", and keyboard
                    // actions give "KEYBOARD".
                    setListener { action, status ->
                        when (action) {
                            is HPStepperView.Action.Increment -> config.source = "CTA"
                            is HPStepperView.Action.Decrement -> config.source = "CTA"
                            is HPStepperView.Action.KeyboardDone, is HPStepperView.Action.KeyboardInput -> config.source =
                                "KEYBOARD"
                        }
                        config.viewModel?.apply {
                            onWidgetAction(
                                "action_add_item_to_cart_v2",
                                (config.widgetConfig as HPCartV2ItemWidgetConfig).apply {
                                    this.cartProduct?.selectedQuantity =
                                        action.quantity
                                    this.status = status
                                    source = config.source
                                }
                            )
                        }

                        if (action is HPStepperView.Action.KeyboardDone) {
                            KeyboardHelper.hideKeyboard(
                                context = context as? BaseHPActivity,
                                editText = stepperView.inputBox
                            )
                            stepperView.clearInputFocus()

                        }
                    }
                }
                // Runs only when a minimum exists. For example, a minimum of 3 shows "Min Qty 3",
                // while a minimum of 1 sets the text but hides the label.
                product.quantity?.minimum?.run {
                    minQtyTv.text  = "Min Qty ${this}"
                    minQtyTv.visibility=UiUtils.toVisibility(this > 1)
                }

                // KeyboardInput goes to the listener at once, KeyboardDone is not forwarded, and
                // every other action waits through the 800 ms debounce.
                stepperView.setCounterUpdate { it: HPStepperView.Action ->
                    when (it) {
                        is HPStepperView.Action.KeyboardDone -> Unit
                        is HPStepperView.Action.KeyboardInput -> stepDelayHandler.dispatch(it)
                        else -> stepDelayHandler.postDelayedAction(it)
                    }
                    // The keyboard is hidden and focus cleared for every action except
                    // KeyboardDone.
                    if (it !is HPStepperView.Action.KeyboardDone) {
                        KeyboardHelper.hideKeyboard(
                            context = context as? BaseHPActivity,
                            editText = stepperView.inputBox
                        )
                        stepperView.clearInputFocus()
                    }
                    // Tracking is sent for every action, KeyboardDone included, with no debounce.
                    config.vm?.handleWidgetAction(
                        "action_cart_track_add_to_cart",
                        it
                    )
                }
                cartLabelView.visibility=if (config.isCartLabelVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A click on the whole row sends the current config.
                UiUtils.setClickAction(view = this@HPCartV2ItemWidgetView){
                    config.vm?.handleWidgetAction(
                        "ACTION_CART_ITEM_CLICK",
                        config
                    )
                }


            }

        }
    }

    // Debounces stepper taps: only the last action within 800 ms reaches the listener.
    private class StepDelayHandler : Handler() {
        /**
         * Overwritten by each call, so the delayed runnable reads the latest action when it runs.
         */
        lateinit var action: HPStepperView.Action
        private var listener: ((HPStepperView.Action, HPStepperView.State) -> Unit)? = null
        /**
         * Reusing one runnable lets removeCallbacksAndMessages(null) cancel it before it is queued
         * again.
         */
        private val delayedRunnable = Runnable {
            listener?.invoke(action, HPStepperView.State.Loading)
        }

        /**
         * Cancels any pending delayed action, then invokes the listener right away.
         */
        fun dispatch(action: HPStepperView.Action) {
            removeCallbacksAndMessages(null)
            this.action = action
            listener?.invoke(action, HPStepperView.State.Loading)

        }

        fun setListener(listener: ((HPStepperView.Action, HPStepperView.State) -> Unit)?) {
            this.listener = listener
        }

        /**
         * For example, taps at 0, 300 and 500 ms each cancel the pending post, so the listener
         * fires once, at 1300 ms, with the third action.
         */
        fun postDelayedAction(action: HPStepperView.Action) {
            removeCallbacksAndMessages(null)
            this.action = action
            postDelayed(delayedRunnable, 800)
        }
    }
}

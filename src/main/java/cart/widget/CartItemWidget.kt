/*
 * Renders one cart line item from a CartItemWidgetConfig and turns user input into actions for the
 * config's owner. bindConfig either shows only a loading shimmer or fills the inflated layout with
 * image, name, offers, prices and delivery text. It then wires the delete button, the quantity
 * stepper and the whole-row click. Stepper changes pass through StepDelayHandler, which sends
 * submitted input at once and holds other changes for 800 ms so that quick repeats collapse into
 * one cart update. Each cart action is sent with a copy from asConfig, so the quantity and status
 * edits do not change the bound config itself.
 */
package cart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity2
import app.core.AppUtils
import app.databinding.HomeOrderSummaryBinding
import app.databinding.IconBinding
import app.databinding.IconBinding2
import app.res.DrawableIds
import app.text.onClickListener
import app.elsavo.utilities.SignedInUserStore
import app.utilities.ViewUtils
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.HPStepperView

class CartItemWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
  defStyle: Int = 0) :
  ConstraintLayout(context, attrs, defStyle), ConfigWidget<CartItemWidgetConfig> {

  /**
   * Inflated without attaching; init adds the root itself, so the layout is built once per widget.
   */
  private val binding: HomeOrderSummaryBinding by lazy {
    HomeOrderSummaryBinding.inflate(LayoutInflater.from(context), this, false)
  }

  init {
    // Full width with height taken from content, so each row sizes to its own text and offers.
    layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
      ConstraintLayout.LayoutParams.WRAP_CONTENT)
    addView(binding.root)
  }

  // Forwards stepper changes to the callback, either right away or after a short delay
  class StepDelayHandler : Handler() {
    /**
     * Set by bindConfig; both send paths pass it the action and always the Loading state.
     */
    var callback: ((action: HPStepperView.CounterChange, status: HPStepperView.StepperState) -> Unit)? = null
    /**
     * Assigned before every post or direct call, so the runnable never reads it uninitialized.
     */
    lateinit var action: HPStepperView.CounterChange

    private val delayedRunnable = Runnable {
      callback?.invoke(action, HPStepperView.StepperState.Loading)
    }

    /**
     * Debounces: each call drops any pending post and restarts the 800 ms wait. Taps at 0, 300 and
     * 500 ms give one callback near 1300 ms, carrying the third action.
     */
    fun postDelayedAction(action: HPStepperView.CounterChange) {
      removeCallbacksAndMessages(null)
      this.action = action
      postDelayed(delayedRunnable, 800)
    }

    /**
     * Cancels any pending delayed action first, so an older change cannot arrive after this one.
     */
    fun dispatchAction(action: HPStepperView.CounterChange) {
      removeCallbacksAndMessages(null)
      this.action = action
      callback?.invoke(action, HPStepperView.StepperState.Loading)
    }

    companion object
  }

  /**
   * Replaced, together with its callback, by a new handler on every bindConfig.
   */
  private lateinit var stepDelayHandler: StepDelayHandler

  @SuppressLint("SetTextI18n", "CheckResult")
  override fun bindConfig(config: CartItemWidgetConfig) {
    with(binding) {
      // While enabled is true the row is only a placeholder: nothing else is bound and no
      // listeners are set.
      if (config.enabled) {
        // Only the shimmer is shown in this state
        defaultShimmer.root.visibility = View.VISIBLE
        contentCl.visibility = View.GONE
        return
      } else {
        defaultShimmer.root.visibility = View.GONE
        contentCl.visibility = View.VISIBLE
      }
      // With no product the content area is shown but keeps whatever an earlier bind put there.
      val item = config.cartProduct ?: return
      if (item.offer?.text != null && !item.offer?.text.isNullOrBlank()) {
        bulkInfoCl.visibility = View.VISIBLE
        tagIcon.applyStyle(text = item.offer?.text,
          backgroundColor = item.offer?.bgColor,
          textColor = item.offer?.textColor,
          startDrawableUrl = item.offer?.imagePath,
          radiusTopRight = 6f,
          radiusTopLeft = 6f,
          radiusBottomLeft = 6f,
          radiusBottomRight = 6f)
      } else {
        bulkInfoCl.visibility = View.GONE
      }
      // The error text is used as the title line and is hidden when it is null or blank.
      titleText.text = config.errorMessage
      titleText.visibility =
        ViewUtils.toVisibility(config.errorMessage != null && !config.errorMessage.isNullOrBlank())
      Glide.with(context).load(item.imagePath)
        .placeholder(DrawableIds.dashboard_tile_color_placeholder).into(badgeImage)
      titleHtv.text = item.name
      quantityViewGp.visibility = ViewUtils.toVisibility(item.quantity?.displayValue != null && !item.quantity?.displayValue
        .isNullOrBlank())
      quantityLabelHtv.text = config.getQuantityLabel()
      quantityHtv.text = config.getProductDescription()
      priceLabelHtv.text = item.price?.label
      oldPriceHtv.text = item.price?.compareAtPrice
      // OR-ing the strike-through flag leaves it set on repeated binds instead of toggling it.
      oldPriceHtv.paintFlags = oldPriceHtv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      oldPriceHtv.visibility = ViewUtils.toVisibility(item.price?.compareAtPrice != null && !item.price?.compareAtPrice.isNullOrBlank())
      newPriceHtv.text = item.price?.price
      newPriceHtv.visibility = ViewUtils.toVisibility(item.price?.price != null && !item.price?.price.isNullOrBlank())
      // Delete is hidden while a cart change for this row is loading.
      deleteHiv.visibility =
        ViewUtils.toVisibility(config.addingToCartStatus != HPStepperView.StepperState.Loading)
      deleteHiv.setOnClickListener {
        config.owner?.run {
          // Works on a copy so the bound config keeps its values; the owner receives a request for
          // quantity 0 with Loading status.
          val params = config.asConfig() as CartItemWidgetConfig
          params.cartProduct?.requiredQty = 0
          params.addingToCartStatus = HPStepperView.StepperState.Loading
          handleHorizontalAction("action_delete_item_from_cart", params)
        }
      }
      if (item.deliveryBy.isNullOrBlank().not()) {
        deliveryHitv.visibility = View.VISIBLE
        deliveryHitv.applyStyle(item.deliveryBy,
          textColor = "#828282",
          startDrawableUrl = item.deliveryByIcon)
      } else {
        deliveryHitv.visibility = View.GONE
      }
      offerHsv.visibility =
        ViewUtils.toVisibility(item.offerV2 != null && !item.offerV2?.tags.isNullOrEmpty())
      // Cleared first so a rebind does not stack tags from earlier binds; each tag view attaches
      // itself on inflate.
      detailsLayout.removeAllViews()
      item.offerV2?.tags?.forEach {
        val binding = IconBinding.inflate(LayoutInflater.from(context), detailsLayout, true)
        binding.iconText.applyStyle(it.text,
          textColor = it.textColor,
          strokeColor = it.borderColor,
          gradientColors = it.gradient,
          backgroundColor = it.bgColor,
          radiusTopRight = 4f,
          radiusTopLeft = 4f,
          radiusBottomLeft = 4f,
          radiusBottomRight = 4f)
      }
      // Same clear-then-inflate step for the offer rows.
      bodyLayout.removeAllViews()
      item.offerV2?.offers?.forEach {
        val binding = IconBinding2.inflate(LayoutInflater.from(context), bodyLayout, true)
        binding.iconView.applyStyle(it.text, startDrawableUrl = it.imagePath, textColor = it.textColor)
      }
      // The CTA text comes from the signed-in user's outlet and is null when there is no user or
      // outlet.
      stepper.applyState(config.addingToCartStatus,
        SignedInUserStore.signedInUser?.outlet?.ctaText)
      stepDelayHandler = StepDelayHandler()
      stepDelayHandler.callback = { action, status ->
        config.owner?.run {
          val params = config.asConfig() as CartItemWidgetConfig
          // The stepper's value becomes the requested quantity; for example, an action with value
          // 3 asks the owner for 3 units.
          params.cartProduct?.requiredQty = action.value
          params.addingToCartStatus = status
          handleHorizontalAction("action_add_item_to_cart", params)
        }
        if (action is HPStepperView.CounterChange.TextChanged) {
          AppUtils.hideSoftKeyboard(context as? BaseActivity2, stepper.inputBox)
          stepper.clearInputFocus()
        }
      }
      // TextChanged only reaches the tracking call below. InputSubmitted goes out at once, and any
      // other change is debounced; the keyboard is dismissed in both of those cases.
      stepper.counterUpdate = { action ->
        if (action !is HPStepperView.CounterChange.TextChanged) {
          if (action is HPStepperView.CounterChange.InputSubmitted) {
            stepDelayHandler.dispatchAction(action)
          } else {
            stepDelayHandler.postDelayedAction(action)
          }
          AppUtils.hideSoftKeyboard(context as? BaseActivity2, stepper.inputBox)
          stepper.clearInputFocus()
        }
        config.owner?.handleHorizontalAction("action_cart_track_add_to_cart", action)
      }
      viewLine.visibility = if (config.showDivider) View.VISIBLE else View.GONE
      // Row taps send the bound config itself, not a copy.
      onClickListener {
        config.owner?.handleHorizontalAction("ACTION_CART_ITEM_CLICK", config)
      }
    }
  }
}

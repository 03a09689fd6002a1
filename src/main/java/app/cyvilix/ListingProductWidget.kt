/*
 * Renders one listing product card from a config, showing a shimmer placeholder while
 * config.isEnabled is true and otherwise filling in the image, name, prices, tags, offers,
 * quantity and either a stepper or a similar-items button. Clicks on notify, similar items, the
 * card and stepper changes are forwarded to config.owner.handleHorizontalAction with string action
 * names. Stepper changes go through StepDelayHandler, which sends submitted input at once and
 * delays other non-text changes by 800 ms. When it reports a change, the quantity and a Loading
 * state are first written into the config. bindConfig can be called again on the same view, so
 * each visibility, alpha and inflated list is reset on every bind.
 */
package app.cyvilix

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity2
import app.core.AppUtils
import app.databinding.IconBinding
import app.databinding.IconBinding2
import app.databinding.ShimmerCardBinding3
import app.drawable.DrawableIds
import app.elsavo.utilities.SignedInUserStore
import app.utilities.ViewUtils
import app.elsavo.utilities.parseColorOrNull
import app.text.greyOut
import app.text.hapticFeedback
import app.text.resetGreyOut
import app.text.onClickListener
import app.text.visibilityOf
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.HPStepperView

class ListingProductWidget(context: Context, attr: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attr, style), ConfigWidget<HPListingProductWidgetConfig> {

    /**
     * Inflated without attaching to this layout, so the root must be added by hand in init; the
     * first access happens in init.
     */
    private val binding by lazy {
        ShimmerCardBinding3.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Full width, with the content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Assigned only when a product is bound; the stepper lambdas that use it are set up after that
     * assignment in the same bind.
     */
    private lateinit var stepDelayHandler: StepDelayHandler

    override fun bindConfig(config: HPListingProductWidgetConfig) {
        with(binding) {
            // isEnabled means loading here: product views are left untouched, but the error
            // message, card click and FBT background below are still applied.
            val showLoader = config.isEnabled
            if (showLoader) {
                shimmerSfl.visibility = VISIBLE
                contentCl.visibility = GONE
            } else {
                shimmerSfl.visibility = GONE
                contentCl.visibility = VISIBLE
                val product = config.product
                if (product != null) {
                    // A null inStock counts as in stock; only an explicit false greys the card
                    // out.
                    val isOutOfStock = product.inStock == false
                    outOfStockCl.visibility = isOutOfStock.visibilityOf
                    hpProductUnderstock.applyStyle(
                        text = "OUT OF STOCK"
                    )
                    // A null isNotified is treated as not notified; once notified the label is
                    // emptied and the icon swapped.
                    val isNotifyClicked = config.isNotified == true
                    val text = if (isNotifyClicked) "" else "Notify me"
                    val icon =
                        if (isNotifyClicked) DrawableIds.notifiedIcon else DrawableIds.notifyIcon
                    with(hpProductNotifyMe) {
                        applyStyle(text = text, startDrawableRes = icon)
                        setOnClickListener {
                            // isNotifyClicked is captured at bind time, so a click after notifying
                            // does nothing until the view is rebound with an updated config.
                            if (!isNotifyClicked) {
                                it.hapticFeedback()
                                config.owner?.handleHorizontalAction(
                                    "ACTION_OUT_OF_STOCK_NOTIFY_CLICK",
                                    config
                                )
                            }
                        }
                    }

                    /* Tag View */
                    val tag = product.tag
                    // Hidden when there is no tag or its text is null or blank.
                    if (tag?.text.isNullOrBlank()) {
                        bestSellerCl.visibility = GONE
                    } else {
                        bestSellerCl.visibility = VISIBLE
                        // Only the left corners are rounded.
                        hpProductOfferTag.applyStyle(
                            text = tag.text,
                            textColor = tag.textColor,
                            gradientColors = tag.gradient,
                            backgroundColor = tag.bgColor,
                            strokeColor = tag.borderColor,
                            radiusTopLeft = 4f,
                            radiusBottomLeft = 4f,
                            radiusTopRight = 0f,
                            radiusBottomRight = 0f
                        )
                    }


                    /* Product Image View */
                    Glide.with(context).load(product.imagePath)
                        .placeholder(DrawableIds.placeholderImage).into(productHiv)
                    // The reset branch keeps a view rebound from out of stock to in stock from
                    // keeping the grey look.
                    if (isOutOfStock) {
                        productHiv.greyOut()
                    } else {
                        productHiv.resetGreyOut()
                    }

                    hpProductName.text = product.productName
                    // Out-of-stock text is dimmed to 0.6 alpha; every such alpha is set in both
                    // cases so a rebind restores full opacity.
                    hpProductName.alpha = if (isOutOfStock) 0.6f else 1.0f

                    val deliveryBy = product.deliveryBy
                    if (deliveryBy.isNullOrBlank()) {
                        deliveryHitv.visibility = GONE
                    } else {
                        deliveryHitv.visibility = VISIBLE
                        deliveryHitv.applyStyle(
                            text = deliveryBy,
                            textColor = "#828282",
                            startDrawableUrl = product.deliveryByIcon
                        )
                    }

                    /* Price View */
                    val priceInfo = product.unitPrice
                    hpProductPrice.apply {
                        // Text comes from config.subtitleText, while visibility depends on
                        // unitPrice.price being non-blank.
                        this.text = config.subtitleText
                        visibility = ViewUtils.getVisibility(priceInfo?.price.isNullOrBlank().not())
                        alpha = if (isOutOfStock) 0.6f else 1.0f
                        // The color is applied only when parsing succeeds; an unparsable or null
                        // value leaves the previous text color in place.
                        priceInfo?.color.parseColorOrNull()?.toInt()?.let { color ->
                            setTextColor(color)
                        }
                    }

                    /* Compare Price View */
                    oldUnitPriceHtv.text = priceInfo?.compareAtPrice
                    // OR-ing the flag makes repeated binds harmless, since the strike-through bit
                    // is simply set again.
                    oldUnitPriceHtv.paintFlags = oldUnitPriceHtv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    oldUnitPriceHtv.visibility =
                        ViewUtils.getVisibility(priceInfo?.compareAtPrice.isNullOrBlank().not())

                    val offerV2 = product.offerV2
                    // Only the tag row's scroll container depends on tags; the offers row below
                    // has no visibility switch here.
                    offerHsv.visibility = ViewUtils.getVisibility(offerV2?.tags.isNullOrEmpty().not())
                    // Cleared before inflating so repeated binds don't stack duplicate tag views;
                    // inflate with attach true adds each view.
                    layoutListingProductOfferV2Tags.removeAllViews()
                    offerV2?.tags?.forEach { tag ->
                        val view = IconBinding
                            .inflate(LayoutInflater.from(context), layoutListingProductOfferV2Tags, true)
                            .iconText
                        view.applyStyle(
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

                    // Same clearing as the tag row, for the offer entries.
                    layoutListingProductOfferV2.removeAllViews()
                    offerV2?.offers?.forEach { offer ->
                        val view = IconBinding2
                            .inflate(LayoutInflater.from(context), layoutListingProductOfferV2, true)
                            .iconView
                        view.applyStyle(startDrawableUrl = offer.imagePath, text = offer.text, textColor = offer.textColor)
                    }

                    /* Quantity View */
                    quantityViewGp.visibility =
                        ViewUtils.getVisibility(product.quantity?.displayValue.isNullOrBlank().not())
                    // Label text comes from the config, while the group's visibility depends on
                    // product.quantity.displayValue.
                    hpProductQuantity.text = config.quantityLabel
                    hpProductQuantity.alpha = if (isOutOfStock) 0.6f else 1.0f

                    /* Title View */
                    hpProductTitle.text = config.productTitle
                    hpProductTitle.alpha = if (isOutOfStock) 0.6f else 1.0f

                    /* Image Url View */
                    hpProductImageUrl.text = config.imageUrl
                    hpProductImageUrl.alpha = if (isOutOfStock) 0.6f else 1.0f

                    /* Price Label View */
                    priceValueHtv.text = config.priceLabel
                    // Shown only when product.price.price is non-blank, even though the text is
                    // config.priceLabel.
                    priceValueHtv.visibility =
                        ViewUtils.getVisibility(product.price?.price.isNullOrBlank().not())
                    priceValueHtv.alpha = if (isOutOfStock) 0.6f else 1.0f
                    product.price?.color.parseColorOrNull()?.toInt()?.let { color ->
                        priceValueHtv.setTextColor(color)
                    }

                    priceValueHtv.text = config.priceLabel

                    /* Similar Item CTA */
                    val similarItemCta = product.similarItemsCta
                    // Shown only when the product has a CTA, it isn't force-disabled (null counts
                    // as allowed) and the signed-in outlet's ctaText is null or blank, which
                    // includes having no signed-in user.
                    val showSimilarItemCta = (similarItemCta != null)
                            && (config.isForceViewSimilarDisabled != true)
                            && SignedInUserStore.signedInUser?.outlet?.ctaText.isNullOrBlank()
                    ivSimilarItemCTA.apply {
                        applyStyle(
                            text = similarItemCta?.text, textColor = similarItemCta?.textColor,
                            backgroundColor = similarItemCta?.bgColor, radiusTopLeft = 6f, radiusBottomLeft = 6f
                            ,radiusTopRight = 6f, radiusBottomRight = 6f
                            , strokeColor = similarItemCta?.textColor, strokeWidth = 1,
                            endDrawableUrl = similarItemCta?.imageUrl, visible = showSimilarItemCta
                        )
                        setOnClickListener {
                            it.hapticFeedback()
                            config.owner?.handleHorizontalAction("ACTION_VIEW_SIMILAR_PRODUCT_CLICK", config)
                        }
                    }

                    /* Stepper View */
                    stepper.visibility = showSimilarItemCta.not().visibilityOf
                    // Out-of-stock products force a disabled stepper at 0; otherwise the config's
                    // current add-to-cart status is shown.
                    val status = if (isOutOfStock) HPStepperView.StepperState.Disabled(0) else config.addingToCartStatus
                    stepper.applyState(status, SignedInUserStore.signedInUser?.outlet?.ctaText)

                    // A fresh handler per bind; the no-argument Handler constructor ties it to the
                    // Looper of the thread calling bindConfig.
                    stepDelayHandler = StepDelayHandler()
                    // Copies the action's quantity and the reported status into the config from
                    // asConfig before sending the add-to-cart action.
                    stepDelayHandler.callback = { action, status ->
                        val owner = config.owner
                        if (owner != null) {
                            // Throws ClassCastException if widgetConfig is not a
                            // HPListingProductWidgetConfig.
                            val widgetConfig = config.asConfig() as HPListingProductWidgetConfig
                            // With no product the quantity isn't stored, but the action is still
                            // sent to the owner.
                            widgetConfig.product?.requiredQty = action.quantity
                            widgetConfig.addingToCartStatus = status
                            owner.handleHorizontalAction("action_filter_add_to_cart_click", widgetConfig)
                        }
                    }

                    // Text edits are only tracked; submitted input is sent at once, and other
                    // changes are delayed so quick taps collapse into one request, after which the
                    // keyboard is hidden and focus cleared.
                    stepper.counterUpdate = { action ->
                        stepper.requestInputFocus()
                        if (action !is HPStepperView.CounterChange.TextChanged) {
                            if (action is HPStepperView.CounterChange.InputSubmitted) {
                                stepDelayHandler.updateAction(action)
                            } else {
                                stepDelayHandler.postActionDelayed(action)
                            }
                            // If the context isn't a BaseActivity2, null is passed as the
                            // activity.
                            AppUtils.hideSoftKeyboard(
                                context as? BaseActivity2,
                                stepper.inputBox
                            )
                            stepper.clearInputFocus()
                        }
                        config.owner?.handleHorizontalAction("listing_action_track_add_to_cart", action)
                    }
                }
            }

            // error message view
            val errorMessage = config.errorMessage
            // Applied whether or not the loader is showing.
            tvErrorMessage.apply {
                text = errorMessage
                visibility = ViewUtils.getVisibility(errorMessage.isNullOrBlank().not())
            }

            // card click handling
            clickView.onClickListener {
                config.owner?.handleHorizontalAction("ACTION_LISTING_ITEM_CLICK", config)
            }

            // A null isFBTEnabledProduct hides the background.
            ftbBackgroundView.visibility = (config.isFBTEnabledProduct == true).visibilityOf
        }

    }

    // Passes stepper actions to the callback; stepping actions are delayed by 800 ms
    // and replaced by any newer action arriving in that time.
    private class StepDelayHandler : Handler() {

        /**
         * Set by bindConfig; while it is null, delayed and immediate actions are dropped silently.
         */
        var callback: ((HPStepperView.CounterChange, HPStepperView.StepperState) -> Unit)? =
            null

        /**
         * Reads action when it runs, not when posted, so it always sends the latest stored action.
         */
        private val delayedRunnable = Runnable {
            callback?.invoke(action, HPStepperView.StepperState.Loading)
        }

        /**
         * Always assigned by updateAction or postActionDelayed before the runnable can run.
         */
        lateinit var action: HPStepperView.CounterChange

        fun updateAction(action: HPStepperView.CounterChange) {
            // Cancels any pending delayed step so it can't fire after this immediate one.
            removeCallbacksAndMessages(null)
            this.action = action
            this.callback?.invoke(this.action, HPStepperView.StepperState.Loading)
        }

        fun postActionDelayed(action: HPStepperView.CounterChange) {
            // Example: a step at 0 ms is posted for 800 ms; another at 500 ms removes it and
            // reposts, so only the second fires, at 1300 ms.
            removeCallbacksAndMessages(null)
            this.action = action
            postDelayed(delayedRunnable, 800)
        }
    }
}

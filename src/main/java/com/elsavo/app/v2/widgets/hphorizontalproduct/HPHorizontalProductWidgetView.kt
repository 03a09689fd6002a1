/*
 * A ConstraintLayout card that shows one product from a config: image, name, quantity, price with
 * a struck-through compare-at price, offer chips, a top nudge, and either an add-to-cart stepper
 * or a similar-products button. The init block inflates the layout once and styles the card's
 * background. Each bind then sets size, margins and every child from the config. Taps and stepper
 * events go back to the config's vm through handleWidgetAction with a string action name. Stepper
 * events are first turned into cart actions and tagged with an input source before they are sent.
 */
package com.elsavo.app.v2.widgets.hphorizontalproduct

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.HorizontalProductBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.applyDisabledStyle
import com.elsavo.app.hpuikit.utilities.applyEnabledStyle
import com.elsavo.app.hpuikit.utilities.drawableColors
import app.text.onClickListener as onClickCallback
import app.text.hapticFeedback as performClickFeedback
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import app.text.visibilityOf as toVisibility
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.dpToPx as intDpToPx
import com.zomato.ui.atomiclib.utils.setDrawable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins as setViewMargins

class HPHorizontalProductWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget<HPHorizontalProductWidgetConfig> {
    private val binding: HorizontalProductBinding
    private var config: HPHorizontalProductWidgetConfig? = null

    init {
        // Inflating with attachToRoot true returns this view itself, so root is the widget, and
        // the rounded bordered background and elevation apply to the whole card.
        val root = LayoutInflater.from(context).inflate(LayoutIds.horizontal_product, this, true)
        binding = HorizontalProductBinding.bind(root)
        setRoundedBackground(
            root,
            ContextCompat.getColor(root.context, ColorRes.widget_background),
            HeaderUtils.dpToPx(20f),
            ContextCompat.getColor(context, ColorRes.widget_border),
            HeaderUtils.dpToPx(1)
        )
        root.elevation = HeaderUtils.dpToPx(4f)
    }

    override fun bind(config: HPHorizontalProductWidgetConfig) {
        this.config = config
        // A missing or non-positive size falls back to WRAP_CONTENT. For example, itemWidth 0
        // gives WRAP_CONTENT, while itemWidth 160 is used as 160 with no dp conversion.
        val w = config.itemWidth?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val h = config.height?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // Each bind replaces the params outright, so nothing set on the earlier params survives.
        layoutParams = ConstraintLayout.LayoutParams(w, h)

        val sp = config.padding
        // Each side of config.padding is converted from dp on its own and becomes an outer margin.
        // A missing padding object, or a missing side, gives 8dp.
        val start = sp?.marginLeft?.let { intDpToPx(it) } ?: intDpToPx(8)
        val end = sp?.marginRight?.let { intDpToPx(it) } ?: intDpToPx(8)
        val top = sp?.marginTop?.let { intDpToPx(it) } ?: intDpToPx(8)
        val bottom = sp?.marginBottom?.let { intDpToPx(it) } ?: intDpToPx(8)
        setViewMargins(this, start, top, end, bottom)

        binding.apply {
            // The return leaves bind entirely, because apply is inline. With no product, size and
            // margins are set, but the children keep what a previous bind gave them and no card
            // click is registered.
            val vm = config.product ?: return
            // Only an explicit true greys the image; a null flag counts as enabled.
            val isOosOrOfs = vm.disableAddToCart == true

            val tag = vm.offerV3Tag
            offerTagView.applyStyle(
                text = tag?.text,
                textColor = tag?.textColor,
                gradientColors = tag?.gradientColors,
                radiusTopLeft = 4f,
                radiusTopRight = 4f,
                radiusBottomRight = 0f,
                radiusBottomLeft = 0f,
                visible = tag?.text.isNullOrBlank().not()
            )

            val similarCta = vm.similarItemsCTA
            // The similar-products CTA only shows when no outlet is selected
            val showSimilar = if (similarCta != null) {
                // A signed-out user has no session, which also counts as having no outlet, so the
                // CTA shows whenever it is present. A blank outlet id counts the same way.
                UserSession.signedInUser?.outletDetails?.outletId.isNullOrBlank()
            } else {
                false
            }

            // The CTA's icon sits at the end (position 1).
            similarProductView.applyStyle(
                text = similarCta?.text,
                textColor = similarCta?.textColor,
                endDrawableUrl = similarCta?.imageUrl,
                backgroundColor = similarCta?.bgColor,
                radiusTopLeft = 6f,
                radiusTopRight = 6f,
                radiusBottomRight = 6f,
                radiusBottomLeft = 6f,
                visible = showSimilar
            )
            // The listener is set even while the button is hidden.
            similarProductView.setOnClickListener { onSimilarProductClick(config, it) }

            // The stepper is shown only when the similar-products button is not, so the two never
            // show together.
            addToCartView.visibility = toVisibility(!showSimilar)
            // When quantity info is missing, the minimum is 1.
            addToCartView.setMinOrderQuantity(vm.quantity?.minimumOrderQuantity ?: 1)

            // The state and the counter callback are set only when the config carries a state.
            // Otherwise the stepper keeps whatever it had before.
            config.addToCartState?.let { state ->
                addToCartView.setState(state)
                addToCartView.setCounterUpdate { action -> onAddToCartAction(config, action) }
            }

            // When the flag is true, INVISIBLE keeps the row's space. For example, minQty 1 gives
            // INVISIBLE, and minQty 3 with no similar button shows "Min Qty 3". When the flag is
            // true but minQty is null, the text and visibility are left as they were.
            if (config.showMinQty == true) {
                val minQty = vm.quantity?.minimumOrderQuantity
                if (minQty != null) {
                    minQtyView.text = "Min Qty $minQty"
                    minQtyView.visibility = if (!showSimilar && minQty > 1) View.VISIBLE else View.INVISIBLE
                }
            } else {
                minQtyView.visibility = View.GONE
            }

            val customiseCta = vm.customiseCTA
            customiseView.applyStyle(
                text = customiseCta?.text,
                textColor = customiseCta?.textColor,
                startDrawableUrl = customiseCta?.imageUrl,
                backgroundColor = customiseCta?.bgColor,
                radiusTopLeft = 8f,
                radiusTopRight = 8f,
                radiusBottomRight = 8f,
                radiusBottomLeft = 8f,
                visible = customiseCta != null
            )
            customiseView.setOnClickListener { onCtaClick(config, it) }

            adTextView.setTextData(TextData2.create(11, vm.adTextData))
            modeIconView.setImageData(vm.modeIcon)
            // Glide's override asks for a 100 by 100 pixel decode, and the placeholder shows until
            // the load finishes.
            Glide.with(context)
                .load(vm.imagePath)
                .override(100, 100)
                .placeholder(DrawableIds.product_placeholder)
                .into(productHiv)
            // The enabled style is set explicitly, so a view that earlier showed an out-of-stock
            // item does not stay greyed.
            if (isOosOrOfs) applyDisabledStyle(productHiv) else applyEnabledStyle(productHiv)

            productNameView.text = vm.productName
            val displayValue = vm.quantity?.displayValue
            quantityView.bindText(text = displayValue, isVisible = displayValue.isNullOrBlank().not())
            productNameView.setData(text = vm.productName)

            val price = vm.unitPrice
            // The text is built even with no price, but the next line hides the view unless the
            // price is non-blank. For example, "120" with unit "/kg" shows as "120/kg".
            priceView.text = "${price?.price}${price?.unit ?: ""}"
            priceView.visibility = toVisibility(price?.price.isNullOrBlank().not())
            // The colour changes only when it parses; otherwise the text keeps its current colour.
            ViewUtils2.parseColorOrNull(price?.color)?.let { value ->
                priceView.setTextColor(value.toInt())
            }
            compareAtPriceView.text = price?.compareAtPrice
            // The flag is OR-ed in on every bind, and setting it again has no effect.
            compareAtPriceView.paintFlags = compareAtPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            compareAtPriceView.visibility = toVisibility(price?.compareAtPrice.isNullOrBlank().not())

            val offers = vm.offersV3
            // offerCount picks how many offer slots are used. Any other value, null included,
            // leaves both offer views as they were.
            if (config.offerCount == 0) {
                firstOfferView.visibility = View.GONE
                secondOfferView.visibility = View.GONE
            }

            if (config.offerCount == 1) {
                firstOfferView.visibility = View.VISIBLE
                secondOfferView.visibility = View.GONE
                // INVISIBLE keeps the first slot's space when the list is null or empty.
                if (offers == null || offers.size < 1) {
                    firstOfferView.visibility = View.INVISIBLE
                    secondOfferView.visibility = View.GONE
                } else {
                    val offer1 = offers.getOrNull(0)
                    firstOfferView.setData(
                        text = offer1?.text,
                        textColor = offer1?.textColor,
                        imagePath = offer1?.imagePath,
                        bgColor = offer1?.bgColor,
                    )
                }
            }

            // Traced cases: with two or more offers, both slots are filled and any extra offers
            // are ignored. With one offer, the first slot is filled and the second is INVISIBLE.
            // With a null or empty list, both are INVISIBLE.
            if (config.offerCount == 2) {
                firstOfferView.visibility = View.VISIBLE
                secondOfferView.visibility = View.VISIBLE
                if (offers != null && offers.size >= 1) {
                    val offer1 = offers[0]
                    firstOfferView.setData(
                        text = offer1?.text,
                        textColor = offer1?.textColor,
                        imagePath = offer1?.imagePath,
                        bgColor = offer1?.bgColor,
                    )
                }
                if (offers != null && offers.size >= 2) {
                    val offer2 = offers[1]
                    secondOfferView.setData(
                        text = offer2?.text,
                        textColor = offer2?.textColor,
                        imagePath = offer2?.imagePath,
                        bgColor = offer2?.bgColor,
                    )
                }
                if (offers == null || offers.isEmpty()) {
                    firstOfferView.visibility = View.INVISIBLE
                    secondOfferView.visibility = View.INVISIBLE
                }
                if (offers != null && offers.size < 2) secondOfferView.visibility = View.INVISIBLE
            }

            // isVisible is passed as true here, but the real visibility is set a few lines below.
            topNudgeView.bindText(text = vm.topNudgeInfo?.text, isVisible = true)
            topNudgeView.isSingleLine = true
            // The background falls back to white when bgColor is missing or does not parse. Only
            // the first two of the eight radii are 6dp.
            topNudgeView.drawableColors(
                ViewUtils2.parseColorOrNull(vm.topNudgeInfo?.bgColor) ?: Color.WHITE,
                floatArrayOf(HeaderUtils.dpToPx(6f), HeaderUtils.dpToPx(6f), 0f, 0f, 0f, 0f, 0f, 0f)
            )
            setDrawable(topNudgeView, HeaderUtils.dpToPx(20f))
            // Non-blank text shows the nudge. Otherwise keepTopNudgeSpace reserves its space with
            // INVISIBLE, and in all other cases it collapses to GONE.
            topNudgeView.visibility = when {
                vm.topNudgeInfo?.text.isNullOrBlank().not() -> View.VISIBLE
                config.keepTopNudgeSpace == true -> View.INVISIBLE
                else -> View.GONE
            }
            // A tap on the card sends the product click. This is registered last, so it happens
            // only when a product is present.
            this@HPHorizontalProductWidgetView.onClickCallback { onProductClick(config, it) }
        }
    }

    private fun onSimilarProductClick(config: HPHorizontalProductWidgetConfig, view: View) {
        view.performClickFeedback()
        // The tap gives haptic feedback before the view model gets the action.
        config.vm?.handleWidgetAction("ACTION_HORIZONTAL_VIEW_SIMILAR_PRODUCT_CLICK", config)
    }

    private fun onProductClick(config: HPHorizontalProductWidgetConfig, view: View) {
        // This sends the same action name as the customise CTA, so the view model cannot tell the
        // two apart by name; unlike the CTA, this tap gives no haptic feedback.
        config.vm?.handleWidgetAction("ACTION_HORIZONTAL_CLICK", config)
    }

    /**
     * The stepper reports counter actions; they reach the view model as the add-to-cart actions
     * with the same count. A sync back to the last state's count changes nothing and sends nothing.
     */
    private fun onAddToCartAction(config: HPHorizontalProductWidgetConfig, action: HPAddToCartViewV2.CounterAction) {
        // AddAction from the idle stepper becomes IDEAL_STATE_CLICK. Typed text maps to
        // INPUT_BOX_EDIT, and a submitted value maps to INPUT_BOX_DONE.
        val cartAction = when (action) {
            is HPAddToCartViewV2.CounterAction.AddAction -> HPAddToCartViewV2.Action.IDEAL_STATE_CLICK(action.value)
            is HPAddToCartViewV2.CounterAction.IncrementAction -> HPAddToCartViewV2.Action.INCREMENT_CLICK(action.value)
            is HPAddToCartViewV2.CounterAction.DecrementAction -> HPAddToCartViewV2.Action.DECREMENT_CLICK(action.value)
            is HPAddToCartViewV2.CounterAction.TextChangedAction -> HPAddToCartViewV2.Action.INPUT_BOX_EDIT(action.value)
            is HPAddToCartViewV2.CounterAction.InputSubmitAction -> HPAddToCartViewV2.Action.INPUT_BOX_DONE(action.value)
            else -> return
        }
        onAddToCartAction(config, cartAction)
    }

    private fun onAddToCartAction(config: HPHorizontalProductWidgetConfig, action: HPAddToCartViewV2.Action) {
        // Add, increment and decrement are tagged "CTA", and both input-box actions are tagged
        // "KEYBOARD". Any other action keeps the source left by the previous event.
        when (action) {
            is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK,
            is HPAddToCartViewV2.Action.INCREMENT_CLICK -> config.inputSource = "CTA"

            is HPAddToCartViewV2.Action.INPUT_BOX_DONE,
            is HPAddToCartViewV2.Action.INPUT_BOX_EDIT -> config.inputSource = "KEYBOARD"

            is HPAddToCartViewV2.Action.DECREMENT_CLICK -> config.inputSource = "CTA"
            else -> {}
        }
        // With no vm, nothing is sent, but inputSource has already been written to config.
        config.vm?.let { viewModel ->
            val widgetConfig = config.asWidget() as HPHorizontalProductWidgetConfig
            widgetConfig.product?.apply {
                // The requested quantity is the action's count. For example, INCREMENT_CLICK(3)
                // gives requiredQty 3.
                requiredQty = action.count
            }
            widgetConfig.addToCartAction = action
            // inputSource is copied explicitly, so the payload carries it even if asWidget returns
            // a different object than config.
            widgetConfig.inputSource = config.inputSource
            viewModel.handleWidgetAction("ACTION_HORIZONTAL_ADD_ITEM_TO_CART", widgetConfig)
        }
    }

    private fun onCtaClick(config: HPHorizontalProductWidgetConfig, view: View) {
        view.performClickFeedback()
        // The customise CTA sends the generic click action rather than an action of its own.
        config.vm?.handleWidgetAction("ACTION_HORIZONTAL_CLICK", config)
    }
}

/*
 * Renders one product card in a listing from an HPListingProductWidgetConfig and turns user
 * interactions into named actions sent through handleWidgetAction on the config's vm. bind stores
 * the config and switches between the loading view and the content. When a product is present,
 * bind runs setParentCardBackground, bindTopTag, bindProductDetails and bindBottomSection in that
 * order, and each one shows, hides or fills sections of the single inflated
 * HpListingProductBinding. Click listeners are attached during binding and capture the config and
 * product of that bind. Several offer handlers read Quantity and InputType from JSON action data,
 * update the stepper at once, then dispatch an add-to-cart action. The attribute expansion flag,
 * tooltip-shown flag and some gradient and icon objects are changed in place on the bound product
 * data.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.R
import com.elsavo.app.databinding.HpListingProductBinding
import com.elsavo.app.databinding.ItemUnderlineBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.HPTextData
import com.elsavo.app.hpuikit.molecule.HPStepperView
import app.text.resetGreyOut as clearGreyOut
import app.text.greyOut
import app.text.hapticFeedback as performClickFeedback
import com.elsavo.app.hpuikit.utilities.setClickableText
import com.elsavo.app.hpuikit.utilities.setColorBackground
import com.elsavo.app.hpuikit.utilities.setCornerRadiiBackground
import com.elsavo.app.hpuikit.utilities.setCornerRadiiStrokeBackground
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.setGradientCornerBackground
import com.elsavo.app.hpuikit.utilities.toHexColorString
import com.elsavo.app.hpuikit.utilities.toIconText
import com.elsavo.app.hpuikit.utilities.JsonUtils
import app.text.visibilityOf as toVisibility
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.UserSession
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.utilities.dpToPx
import app.text.parseColorOrNull
import com.zomato.ui.atomiclib.utils.dpToPxFloat as toDpFloat
import com.zomato.ui.atomiclib.utils.dpToPx as toDpInt
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx as dpToPixels
import com.zomato.ui.atomiclib.utils.dpToPx as dpToPixelsOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackground
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Card view that is both a ConstraintLayout and a BindableWidget. Its whole layout is the inflated
 * binding root, added in init as its only child, and every bind helper reaches views through that
 * one binding.
 */
class HPListingProductWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget<HPListingProductWidgetConfig> {
    /**
     * Replaced with the incoming config at the start of every bind call.
     */
    private var currentConfig: HPListingProductWidgetConfig? = null
    /**
     * Inflated with this view as parent so the root receives layout params, but not attached,
     * which is why init adds the root itself. The first access happens in init, so inflation
     * happens during construction.
     */
    private val binding by lazy { HpListingProductBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // Default params for a card built in code: full parent width, with height wrapping the
        // card content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }


    /**
     * Handles a tap on the first offer's CTA. It parses the CTA's action data as a JSON object,
     * shows the parsed Quantity in the stepper straight away, and, when data.vm is present,
     * dispatches action_filter_add_to_cart_click with that quantity and the parsed InputType.
     * Example: action data {"Quantity":"2","InputType":"CTA"} shows Stepper(2) and sends
     * cartQuantity 2 with inputType "CTA".
     */
    private fun onFirstTagClick(
        cta: Tag?,
        binding: HpListingProductBinding,
        data: HPListingProductWidgetConfig,
        view: View
    ) {
        val gson = HPNetworkUtil.gson
        // Gson returns null for a null string, so a missing tag, CTA, action or actionData gives a
        // null actionData and therefore a null quantity. A string that is not a JSON object throws
        // here, outside the try blocks below.
        val actionData = gson.fromJson(cta?.cta?.action?.actionData, JsonObject::class.java)
        val quantity: Int? = if (actionData != null) {
            try {
                // The value is read with asString and parsed again as Int, so both "3" and 3 give
                // 3. A non-numeric string, or a JSON null whose asString throws, is caught and
                // gives null.
                if (actionData.has("Quantity")) {
                    HPNetworkUtil.gson.fromJson<Int>(
                        actionData.get("Quantity")?.asString,
                        object : TypeToken<Int>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // The stepper changes before any dispatch, so the card shows the new count even when
        // data.vm is null. A missing or unparsable quantity shows Stepper(0). The outlet id is
        // null when no user is signed in.
        binding.stepper.setStatus(
            HPStepperView.AddingToCartStatus.Stepper(quantity ?: 0),
            UserSession.getSignedInUser()?.outletDetails?.outletId
        )
        data.vm?.let { vm ->
            val config = data.asWidget() as HPListingProductWidgetConfig
            // Unlike the stepper, which fell back to 0, cartQuantity receives the raw parsed value
            // and can therefore be null.
            config.product?.cartQuantity = quantity
            // The config sent onward carries Hidden, and bindProductDetails hands addingToCartStatus to
            // the stepper on the next bind unless the product is out of stock.
            config.addingToCartStatus = HPStepperView.AddingToCartStatus.Hidden
            // InputType is parsed in the same way as Quantity. A missing key, JSON null or parse
            // failure leaves inputType null.
            config.inputType = if (actionData != null) {
                try {
                    if (actionData.has("InputType")) {
                        HPNetworkUtil.gson.fromJson<String>(
                            actionData.get("InputType")?.asString,
                            object : TypeToken<String>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // Dispatched only inside the vm branch, so with no vm the only effect is the stepper
            // update above.
            vm.handleWidgetAction("action_filter_add_to_cart_click", config)
        }
    }

    /**
     * Handles a tap on the second offer's CTA using the same parsing, stepper update and dispatch
     * steps as onFirstTagClick. A change to how Quantity or InputType is read has to be made in
     * every handler that repeats these steps.
     */
    private fun onSecondTagClick(
        cta: Tag?,
        binding: HpListingProductBinding,
        data: HPListingProductWidgetConfig,
        view: View
    ) {
        val gson = HPNetworkUtil.gson
        val actionData = gson.fromJson(cta?.cta?.action?.actionData, JsonObject::class.java)
        val quantity: Int? = if (actionData != null) {
            try {
                if (actionData.has("Quantity")) {
                    HPNetworkUtil.gson.fromJson<Int>(
                        actionData.get("Quantity")?.asString,
                        object : TypeToken<Int>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        binding.stepper.setStatus(
            HPStepperView.AddingToCartStatus.Stepper(quantity ?: 0),
            UserSession.getSignedInUser()?.outletDetails?.outletId
        )
        data.vm?.let { vm ->
            val config = data.asWidget() as HPListingProductWidgetConfig
            config.product?.cartQuantity = quantity
            config.addingToCartStatus = HPStepperView.AddingToCartStatus.Hidden
            config.inputType = if (actionData != null) {
                try {
                    if (actionData.has("InputType")) {
                        HPNetworkUtil.gson.fromJson<String>(
                            actionData.get("InputType")?.asString,
                            object : TypeToken<String>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            vm.handleWidgetAction("action_filter_add_to_cart_click", config)
        }
    }

    /**
     * Handles a tap on the slab CTA. It follows the same parse, stepper and dispatch steps as the
     * offer handlers, but takes a non-null Tag and reads its cta directly rather than a nested cta
     * field.
     */
    private fun onSyreTraClick(
        tag: Tag,
        binding: HpListingProductBinding,
        data: HPListingProductWidgetConfig,
        view: View
    ) {
        val gson = HPNetworkUtil.gson
        val actionData = gson.fromJson(tag.cta?.action?.actionData, JsonObject::class.java)
        val quantity: Int? = if (actionData != null) {
            try {
                if (actionData.has("Quantity")) {
                    HPNetworkUtil.gson.fromJson<Int>(
                        actionData.get("Quantity")?.asString,
                        object : TypeToken<Int>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        binding.stepper.setStatus(
            HPStepperView.AddingToCartStatus.Stepper(quantity ?: 0),
            UserSession.getSignedInUser()?.outletDetails?.outletId
        )
        data.vm?.let { vm ->
            val config = data.asWidget() as HPListingProductWidgetConfig
            config.product?.cartQuantity = quantity
            config.addingToCartStatus = HPStepperView.AddingToCartStatus.Hidden
            config.inputType = if (actionData != null) {
                try {
                    if (actionData.has("InputType")) {
                        HPNetworkUtil.gson.fromJson<String>(
                            actionData.get("InputType")?.asString,
                            object : TypeToken<String>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            vm.handleWidgetAction("action_filter_add_to_cart_click", config)
        }
    }

    /**
     * Click on the customise CTA. It plays click feedback and then sends the same
     * ACTION_LISTING_ITEM_CLICK action as a root click, passing data itself rather than
     * asWidget().
     */
    private fun onCtaClick(data: HPListingProductWidgetConfig, view: View) {
        view.performClickFeedback()
        data.vm?.handleWidgetAction("ACTION_LISTING_ITEM_CLICK", data)
    }

    /**
     * Sends data, not asWidget(), and plays click feedback first, as onCtaClick does.
     */
    private fun onViewSimilarClick(data: HPListingProductWidgetConfig, view: View) {
        view.performClickFeedback()
        data.vm?.handleWidgetAction("ACTION_VIEW_SIMILAR_PRODUCT_CLICK", data)
    }

    /**
     * Stepper counter callback. Increase and Decrease set inputType to "CTA", while Removed and
     * KeyboardInput set it to "KEYBOARD"; any other action type leaves inputType as it was. Every
     * action except Removed is then dispatched as an add-to-cart, and every action, Removed
     * included, is sent for tracking.
     */
    private fun onCounterUpdate(
        binding: HpListingProductBinding,
        data: HPListingProductWidgetConfig,
        view: HPListingProductWidgetView,
        action: HPStepperView.CounterAction,
    ) {
        // Called before inputType changes and before any dispatch.
        binding.stepper.prepareForUpdate()
        if (action is HPStepperView.CounterAction.Increase) {
            data.inputType = "CTA"
        } else if (action is HPStepperView.CounterAction.Decrease) {
            data.inputType = "CTA"
        } else if (action is HPStepperView.CounterAction.Removed || action is HPStepperView.CounterAction.KeyboardInput) {
            data.inputType = "KEYBOARD"
        }

        // Removed skips the cart dispatch, the keyboard hide and the focus clear, so only the
        // tracking call below runs for it.
        if (action !is HPStepperView.CounterAction.Removed) {
            data.vm?.let { vm ->
                val config = data.asWidget() as HPListingProductWidgetConfig
                // The new count comes from the stepper's action, not from any JSON action data.
                config.product?.cartQuantity = action.quantity
                config.addingToCartStatus = HPStepperView.AddingToCartStatus.Hidden
                config.inputType = data.inputType
                vm.handleWidgetAction("action_filter_add_to_cart_click", config)
            }
            // The safe cast gives null when the view's context is not a BaseHPActivity, for
            // example a wrapping context. What happens then depends on KeyboardUtils.
            KeyboardUtils.hideKeyboard(view.context as? BaseHPActivity, binding.stepper.getInputBox())
            binding.stepper.clearInputFocus()
        }

        // Passes the action object itself rather than a config, and runs whether or not vm handled
        // the cart dispatch above.
        data.vm?.handleWidgetAction("listing_action_track_add_to_cart", action)
    }

    /**
     * Rebuilds the attribute labels from the expanded or collapsed button list of
     * productAttribute, adding one StaticTextView per button. bindProductDetails calls it without
     * tracking. onAttributeClick calls it with tracking after toggling isExpanded. A product with
     * no attribute hides the container.
     */
    private fun bindAttributes(v: ProductV2, shouldTrackAnalytics: Boolean) {
        val binding = binding
        val productAttribute = v.productAttribute
        if (productAttribute != null) {
            binding.attributesContainer.visibility = View.VISIBLE
            // Old labels are removed first, so a rebind or toggle replaces the row instead of
            // appending to it.
            binding.attributesContainer.removeAllViews()
            // Only true selects expandedData. Both false and null render the collapsed buttons.
            val buttonDataList = if (productAttribute.isExpanded == true) {
                productAttribute.expandedData?.buttons
            } else {
                productAttribute.collapsedData?.buttons
            }
            buttonDataList?.forEach { buttonData ->
                val colorData = ColorData(buttonData.color?.colorName, buttonData.color?.tint)

                val fontData = FontData(buttonData.font?.fontName, "200")

                // Icons are deep-copied so that resizing does not touch the shared button data
                val suffixIconData = buttonData.suffixIcon?.let { data ->
                    try {
                        // If the Gson round trip throws, the icon becomes null and the label shows
                        // without it.
                        val gson = GsonProvider.gson()
                        gson.fromJson(gson.toJson(data), IconData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }?.apply {
                    // Resized on the copy, to the pixel value of 14 dp.
                    this.size = 14.dpToPx()
                }

                val prefixIconData = buttonData.prefixIcon?.let { data ->
                    try {
                        val gson = GsonProvider.gson()
                        gson.fromJson(gson.toJson(data), IconData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }?.apply {
                    this.size = 14.dpToPx()
                }


                val textData = TextData(
                    buttonData.text,
                    colorData,
                    fontData,
                    prefixIconData,
                    suffixIconData
                )


                val attributeLabel = StaticTextView(binding.attributesContainer.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(0, 0, 0, 2.dpToPx())
                    setStaticTextData(ZTextData.create(11, textData))

                    // A null button text becomes an empty label, so the underline span below
                    // covers zero characters.
                    val label = buttonData.text ?: ""
                    // Only the type "underlined" gets a DashedUnderlineSpan across the whole
                    // label. Every other type shows plain text.
                    if (buttonData.type == "underlined") {
                        val underlineSpannable = SpannableString(label)
                        underlineSpannable.setSpan(
                            DashedUnderlineSpan(),
                            0,
                            label.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Sets the label again after setStaticTextData, so the spanned or plain
                        // string is the last text applied to the view.
                        setText(underlineSpannable)
                    } else {
                        setText(label)
                    }
                }

                binding.attributesContainer.addView(attributeLabel)
            }
            if (shouldTrackAnalytics) {
                // The state has already been toggled, so the params of the previous state are tracked
                val analyticsPayload =
                    if (productAttribute.isExpanded == true) {
                        productAttribute.collapsedData?.trackingParams?.let { gt ->
                            JsonUtils.toJson(gt)
                        }
                    } else {
                        productAttribute.expandedData?.trackingParams?.let { gt ->
                            JsonUtils.toJson(gt)
                        }
                    }
                // trackAnalytics ignores a null or blank payload, so a state with no tracking
                // params sends nothing.
                trackAnalytics(analyticsPayload)

            }
        } else {
            // Only the visibility changes, so labels from an earlier bind stay in the hidden
            // container.
            binding.attributesContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the nudge strip above the card when topNudgeInfo is present and hides it, together
     * with its spacer, otherwise. The strip has an optional start icon, bold text, an optional end
     * icon, and a tap action on the text resolved by onTagActionClick.
     */
    private fun bindTopTag(data: HPListingProductWidgetConfig, v: ProductV2) {
        val binding = binding
        val topTagData = v.topNudgeInfo
        if (topTagData != null) {
            binding.topNudgeContainer.visibility = View.VISIBLE
            binding.topNudgeSpacer.visibility = View.VISIBLE
            // When bgColor is missing or fails to parse, no background is set here and the
            // container keeps whatever it already had. The first four radii are 20 dp and the last
            // four are zero, the mirror of the bottom container's array in bindBottomSection.
            topTagData.bgColor?.parseColorOrNull()?.let { parsedColor ->
                binding.topNudgeContainer.setCornerRadiiStrokeBackground(
                    parsedColor.toInt(),
                    floatArrayOf(
                        20f.toDpFloat(),
                        20f.toDpFloat(),
                        20f.toDpFloat(),
                        20f.toDpFloat(),
                        0f,
                        0f,
                        0f,
                        0f
                    ),
                    ContextCompat.getColor(binding.topNudgeContainer.context, R.color.listing_card_stroke),
                    binding.topNudgeContainer.context.resources.getDimensionPixelSize(R.dimen.card_border_width)
                )
            }

            // The load is issued even for a null or blank URL. The icon's visibility below depends
            // only on whether the URL is blank.
            Glide.with(context)
                .load(topTagData.imageUrl)
                .override(16f.dpToPixels(), 16f.dpToPixels())
                .into(binding.topNudgeIcon)
            binding.topNudgeIcon.visibility = (!topTagData.imageUrl.isNullOrBlank()).toVisibility()

            binding.topNudgeText.setIconTextData(
                text = topTagData.text,
                isBold = true
            )

            Glide.with(context)
                .load(topTagData.endImageUrl)
                .override(14f.dpToPixels(), 14f.dpToPixels())
                .into(binding.topNudgeEndIcon)
            binding.topNudgeEndIcon.visibility = (!topTagData.endImageUrl.isNullOrBlank()).toVisibility()
            // Read once per bind, so the listener acts on the action type of the product bound at
            // that time.
            val actionType = topTagData.cta?.action?.actionType
            // Only the text view is clickable, not the whole nudge container.
            binding.topNudgeText.setOnClickListener {
                onTagActionClick(
                    action = actionType,
                    data = data,
                    view = it
                )
            }
        } else {
            binding.topNudgeContainer.visibility = View.GONE
            binding.topNudgeSpacer.visibility = View.GONE
        }
    }

    /**
     * Maps a nudge action type to a widget action. Only "NOTIFY_OOS" and "ENDPOINT" are handled;
     * any other value, including null, does nothing. Both handled cases send data itself.
     */
    private fun onTagActionClick(action: String?, data: HPListingProductWidgetConfig, view: View) {
        when (action) {
            "NOTIFY_OOS" -> {
                data.vm?.handleWidgetAction("ACTION_OUT_OF_STOCK_NOTIFY_CLICK", data)
            }

            "ENDPOINT" -> {
                data.vm?.handleWidgetAction("ACTION_NUDGE_ENDPOINT_CLICK", data)
            }
        }
    }

    private fun trackAnalytics(json: String?) {
        // A null, empty or blank string returns before AnalyticsTracker is called.
        val cleanedJson = json?.takeIf { it.isNotBlank() } ?: return
        AnalyticsTracker.trackPayload(cleanedJson)
    }

    /**
     * Reached through the debounced clickView listener. Unlike onCtaClick, it plays no click
     * feedback.
     */
    private fun onRootClick(data: HPListingProductWidgetConfig, view: View) {
        data.vm?.handleWidgetAction("ACTION_LISTING_ITEM_CLICK", data)
    }

    /**
     * Fills the bottom strip in one of three ways. With neither bottomCTA nor bottomCompositeCTA,
     * it shows the rating container if there is one and hides the strip otherwise. With either
     * CTA, it shows the strip with a fixed background and one row for each CTA that exists.
     * bottomSeparator is only ever hidden in this method.
     */
    private fun bindBottomSection(data: HPListingProductWidgetConfig, v: ProductV2) {
        val binding = binding

        if (v.bottomCTA == null && v.bottomCompositeCTA == null) {
            // Hidden first; the rating branch below shows the strip again when rating data exists.
            binding.clBottomView.visibility = View.GONE

            if (v.ratingContainer != null) {
                val ratingContainer = v.ratingContainer
                binding.clBottomView.visibility = View.VISIBLE
                // Both CTA rows are hidden so rows from a previous bind of this view do not stay
                // next to the rating.
                binding.offerDescriptionHitv.visibility = View.GONE
                binding.compositeCtaHitv.visibility = View.GONE

                binding.ratingTitleText.setStaticTextData(
                    ZTextData.create(11, ratingContainer?.title)
                )
                binding.ratingSubtitleText.setStaticTextData(
                    ZTextData.create(11, ratingContainer?.subtitle)
                )

                val hpRatingData = ratingContainer?.ratingData
                binding.ratingBar.visibility = View.VISIBLE
                binding.ratingBar.setStarColors(
                    hpRatingData?.activeColor,
                    hpRatingData?.inactiveColor,
                    hpRatingData?.strokeColor
                )
                // A missing rating shows 0 stars.
                binding.ratingBar.setRating(hpRatingData?.rating ?: 0)

                // The new rating is stored on data with toInt, which for a floating value such as
                // 3.5 gives 3, and then sent as an add-to-list action. That action reads
                // selectedRating from the config returned by asWidget.
                binding.ratingBar.setOnRatingChangeListener { rating ->
                    data.selectedRating = rating.toInt()
                    onAddToListClick(data, binding.ratingBar)
                }

                val gradientData = ratingContainer?.bgGradient
                // A missing corner radius becomes 0 dp. Only the last four radii use it, so the
                // first four corners stay square.
                val radius = (gradientData?.cornerRadius ?: 0f).toDpFloat()
                setGradientCornerBackground(
                    binding.clBottomView,
                    gradientData,
                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                )
            } else {
                binding.clBottomView.visibility = View.GONE
            }
            // Returns so that the CTA background and rows below are not applied over the rating
            // layout.
            return
        }

        binding.clBottomView.visibility = View.VISIBLE

        // The first four radii are zero and the last four are 20 dp, with the same stroke colour
        // and width as the top nudge.
        binding.clBottomView.setCornerRadiiStrokeBackground(
            ContextCompat.getColor(binding.clBottomView.context, R.color.bottom_container_bg),
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                20f.toDpFloat(),
                20f.toDpFloat(),
                20f.toDpFloat(),
                20f.toDpFloat()
            ),
            ContextCompat.getColor(binding.clBottomView.context, R.color.listing_card_stroke),
            binding.clBottomView.context.resources.getDimensionPixelSize(R.dimen.card_border_width)
        )

        val bottomCTA = v.bottomCTA
        // bottomCTA and bottomCompositeCTA are checked separately, so both rows can show at once.
        if (bottomCTA != null) {
            binding.offerDescriptionHitv.visibility = View.VISIBLE
            binding.bottomSeparator.visibility = View.GONE

            binding.offerDescriptionHitv.setIconTextData(
                text = bottomCTA.text,
                textColor = bottomCTA.textColor,
                startIconUrl = bottomCTA.imageUrl,
                iconWidth = 14f.dpToPixels(),
                iconHeight = 14f.dpToPixels()
            )
            binding.offerDescriptionHitv.compoundDrawablePadding =
                binding.offerDescriptionHitv.resources.getDimensionPixelOffset(R.dimen.compound_drawable_padding)
            binding.offerDescriptionHitv.setDebouncedClickListener {
                // onOfferClick receives the product, not the tag, and reads bottomCTA's action
                // data itself.
                onOfferClick(v, binding, data, it)
            }
        } else {
            binding.offerDescriptionHitv.visibility = View.GONE
        }

        val compositeCTA = v.bottomCompositeCTA
        if (compositeCTA != null) {
            binding.compositeCtaHitv.visibility = View.VISIBLE
            binding.bottomSeparator.visibility = View.GONE

            binding.compositeCtaHitv.setIconTextData(
                text = compositeCTA.title,
                textColor = compositeCTA.titleColor
            )

            // The clickable part uses textColor and falls back to the view's current text colour
            // when textColor is missing or cannot be parsed.
            binding.compositeCtaHitv.setClickableText(
                compositeCTA.text.orEmpty(),
                false,
                compositeCTA.textColor.parseColorOrNull() ?: binding.compositeCtaHitv.currentTextColor
            ) {
                onCompositeCtaClick(v, data)
            }
        } else {
            binding.compositeCtaHitv.visibility = View.GONE
        }
    }

    /**
     * Handles a tap on the bottom offer row. Parsing and the stepper update match the offer tag
     * handlers, but the add-to-cart dispatch happens only when a Quantity was parsed. Example:
     * action data without Quantity shows Stepper(0) and sends nothing.
     */
    private fun onOfferClick(
        product: ProductV2,
        binding: HpListingProductBinding,
        data: HPListingProductWidgetConfig,
        view: View
    ) {
        val gson = HPNetworkUtil.gson
        val actionData = gson.fromJson(product.bottomCTA?.action?.actionData, JsonObject::class.java)
        val quantity: Int? = if (actionData != null) {
            try {
                if (actionData.has("Quantity")) {
                    HPNetworkUtil.gson.fromJson<Int>(
                        actionData.get("Quantity")?.asString,
                        object : TypeToken<Int>() {}.type
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        binding.stepper.setStatus(
            HPStepperView.AddingToCartStatus.Stepper(quantity ?: 0),
            UserSession.getSignedInUser()?.outletDetails?.outletId
        )
        // A null quantity skips the dispatch entirely, even when vm is present.
        quantity?.let { q ->
            data.vm?.let { vm ->
                val config = data.asWidget() as HPListingProductWidgetConfig
                config.product?.cartQuantity = q
                config.addingToCartStatus = HPStepperView.AddingToCartStatus.Hidden
                config.inputType = if (actionData != null) {
                    try {
                        if (actionData.has("InputType")) {
                            HPNetworkUtil.gson.fromJson<String>(
                                actionData.get("InputType")?.asString,
                                object : TypeToken<String>() {}.type
                            )
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                vm.handleWidgetAction("action_filter_add_to_cart_click", config)
            }
        }
    }

    /**
     * Only the "VIEW_SIMILAR" action type is handled. Any other type does nothing.
     */
    private fun onCompositeCtaClick(product: ProductV2, data: HPListingProductWidgetConfig) {
        when (product.bottomCompositeCTA?.action?.actionType) {
            "VIEW_SIMILAR" -> {
                data.vm?.handleWidgetAction("ACTION_VIEW_SIMILAR_PRODUCT_CLICK", data)
            }
        }
    }

    /**
     * Binds the middle of the card: best-seller tag, text flipper, image, ingredient media, name,
     * quantity, rating, exclusion text, attributes, ad text, mode icon, offer tag, prices,
     * scheduling icon and tooltip, offers, slab, customise and view-similar CTAs, and the stepper.
     * Out of stock means disableAddToCart is true. The image is greyed and the name and price are
     * dimmed only when the product is out of stock and skipGreyOut is not true.
     */
    private fun bindProductDetails(data: HPListingProductWidgetConfig, v: ProductV2) {
        val isOOS = v.disableAddToCart == true
        val isSkipGreyOut = v.skipGreyOut == true
        val binding = binding

        binding.contentMiddleContainer.setRoundedRectangleBackground(
            ContextCompat.getColor(binding.contentMiddleContainer.context, R.color.middle_container_bg),
            binding.contentMiddleContainer.context.resources.getDimension(R.dimen.middle_container_radius),
            binding.contentMiddleContainer.context.resources.getDimension(R.dimen.middle_container_radius)
        )

        val cta = v.tag
        if (cta != null) {
            // The tag shows only when it exists and its text is not blank; otherwise the whole tag
            // layout is hidden.
            if (cta.text.isNullOrBlank().not()) {
                binding.bestSellerCl.visibility = View.VISIBLE
                binding.bestSellerCl.setColorBackground(
                    bgColor = cta.bgColor,
                    gradientColors = cta.gradientColors,
                    topLeftRadius = 4f.toDpFloat(),
                    topRightRadius = 4f.toDpFloat(),
                    bottomRightRadius = 4f.toDpFloat(),
                    bottomLeftRadius = 4f.toDpFloat(),
                    strokeWidth = 1f.toDpInt(),
                    strokeColor = cta.borderColor
                )
                binding.bestSellerText.setIconTextData(
                    text = cta.text,
                    textColor = cta.textColor
                )
                if (cta.imageUrl.isNullOrBlank().not()) {
                    binding.bestSellerTagImage.visibility = View.VISIBLE

                    Glide.with(context)
                        .load(cta.imageUrl)
                        .into(binding.bestSellerTagImage)
                    // The tag image follows disableAddToCart alone and ignores skipGreyOut, unlike
                    // the product image below.
                    if (v.disableAddToCart == true) {
                        binding.bestSellerTagImage.greyOut()
                    } else {
                        binding.bestSellerTagImage.clearGreyOut()
                    }
                } else {
                    binding.bestSellerTagImage.visibility = View.GONE
                }
            } else {
                binding.bestSellerCl.visibility = View.GONE
            }
        } else {
            binding.bestSellerCl.visibility = View.GONE
        }

        val list = v.viewFlipper
        if (list != null) {
            binding.textFlipper.visibility = true.toVisibility()
            // Earlier flipper children are removed so repeated binds do not stack items.
            binding.textFlipper.removeAllViews()
            list.items?.forEach { item ->
                val itemUnderlineBinding =
                    ItemUnderlineBinding.inflate(LayoutInflater.from(context), binding.textFlipper, false)
                itemUnderlineBinding.titleText.setTextData(ZTextData.create(22, item.text))
                itemUnderlineBinding.iconImage.setImageData(item.image)

                item.underlineGradient?.let { gradientColorData ->
                    gradientColorData.cornerRadius = 100f.toDpFloat()
                }
                itemUnderlineBinding.underlineView.setGradientBackground(
                    item.underlineGradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )

                val flipperItemParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START
                }

                binding.textFlipper.addView(itemUnderlineBinding.root, flipperItemParams)
            }
            binding.textFlipper.apply {
                setInAnimation(context, R.anim.flipper_in)
                setOutAnimation(context, R.anim.flipper_out)
                // A missing interval falls back to 3000. An interval of 0 is stored but flipping
                // is stopped, so only the current child shows. Any other value starts flipping at
                // that interval.
                flipInterval = list.flipInterval ?: 3000
                if (list.flipInterval == 0) {
                    stopFlipping()
                } else {
                    startFlipping()
                }
            }

        } else {
            binding.textFlipper.visibility = false.toVisibility()
        }
        val imageUrl = v.imagePath
        // Shows the placeholder drawable while the 88 dp image loads.
        Glide.with(context)
            .load(imageUrl)
            .override(88f.dpToPixels(), 88f.dpToPixels())
            .placeholder(R.drawable.product_placeholder)
            .into(binding.productHiv)

        if (isOOS && !isSkipGreyOut) {
            binding.productHiv.greyOut()
        } else {
            binding.productHiv.clearGreyOut()
        }
        binding.ingredientMediaView.setMedia(mediaUrl = v.ingredientListMeta?.mediaUrl)
        binding.ingredientMediaView.visibility =
            (!v.ingredientListMeta?.mediaUrl.isNullOrBlank()).toVisibility()

        // A tap on the ingredient media sends the same add-to-my-list action that a rating change
        // sends.
        binding.ingredientMediaView.setOnClickListener {
            onAddToListClick(data, it)
        }

        binding.productNameText.apply {
            text = v.productName
            // Example: out of stock without skipGreyOut gives alpha 0.6; with skipGreyOut true, or
            // in stock, alpha is 1.
            alpha = if (isOOS && isSkipGreyOut.not()) 0.6f else 1f
        }

        binding.quantityText.setStaticTextData(
            ZTextData.create(
                12,
                TextData(v.quantity?.label, ColorData("grey", "600"))
            )
        )

        // The rating text is copied through a Gson round trip, so the icon resize below changes
        // only the copy. Each bind makes a fresh copy, so the size is never converted twice. A
        // failed copy leaves the rating text empty.
        val ratingData: TextData? = v.ratingData?.ratingText?.let {
            try {
                val gson = GsonProvider.gson()
                gson.fromJson(gson.toJson(it), HPTextData::class.java)
            } catch (e: Exception) {
                null
            }
        }

        binding.ratingText.compoundDrawablePadding = 4f.dpToPixels()
        // The prefix icon's size is replaced by its pixel value. Example: size 12 becomes the
        // pixels for 12 dp. A missing size stays null.
        ratingData?.prefixIcon?.let { icon ->
            icon.size = ratingData?.prefixIcon?.size?.dpToPixelsOrNull()
        }
        binding.ratingText.setStaticTextData(ZTextData.create(11, ratingData))
        binding.ratingCountText.setStaticTextData(ZTextData.create(11, v.ratingData?.reviewText))


        binding.offerExclusionText.setIconTextData(
            text = v.offerExclusionText,
            isVisible = !v.offerExclusionText.isNullOrBlank(),
        )

        // The first render of the attributes skips analytics. Only a later toggle in
        // onAttributeClick tracks.
        bindAttributes(v, shouldTrackAnalytics = false)
        binding.attributesContainer.setOnClickListener {
            // The listener captures this bind's product, so a toggle changes that product's
            // isExpanded flag in place.
            onAttributeClick(v, data, this, it)
        }

        binding.adText.setStaticTextData(ZTextData.create(11, v.adTextData))

        val modeIcon = v.modeIcon
        // setImageData is called even with a null icon, before the visibility below is set.
        binding.modeIconImage.setImageData(modeIcon)
        if (modeIcon != null) {
            binding.modeIconImage.visibility = true.toVisibility()
            // The size is fixed only when both width and height are given. The ConstraintSet
            // clones the container's current constraints, changes the icon's width and height from
            // dp to pixels, and applies the set back.
            if (modeIcon.width != null && modeIcon.height != null) {
                val set = ConstraintSet()
                set.clone(binding.contentMiddleContainer)
                set.constrainHeight(binding.modeIconImage.id, modeIcon.height!!.dpToPx())
                set.constrainWidth(binding.modeIconImage.id, modeIcon.width!!.dpToPx())
                set.applyTo(binding.contentMiddleContainer)
            }
        } else {
            binding.modeIconImage.visibility = false.toVisibility()
        }

        val tag = v.offerV2?.offerTag
        // A null tag or blank text hides the tag. A null or empty bgColor falls back to the fixed
        // colour string.
        if (tag != null && tag.text.isNullOrBlank().not()) {
            binding.offerTagText.visibility = View.VISIBLE
            binding.offerTagText.setIconTextData(
                text = tag.text,
                textColor = tag.textColor,
                bgColor = if (!tag.bgColor.isNullOrEmpty()) tag.bgColor else "#EDF4FF",
                borderColor = tag.borderColor,
                gradientColors = tag.gradientColors,
                topLeftRadius = 4f,
                topRightRadius = 4f,
                bottomRightRadius = 0f,
                bottomLeftRadius = 0f,
                applyBackground = true
            )
        } else {
            binding.offerTagText.visibility = View.GONE
        }
        // Set price
        val price = v.unitPrice
        // The text comes from data.getPriceText(), not from unitPrice directly.
        binding.priceText.setStaticTextData(
            ZTextData.create(
                44,
                TextData(data.getPriceText(), ColorData("grey", "900"))
            )
        )
        // Visibility depends on displayPrice being non-blank, while the text shown comes from
        // data.getPriceText().
        binding.priceText.visibility = ViewUtils2.toVisibility(!price?.displayPrice.isNullOrBlank())
        binding.priceText.alpha = if (isOOS && !isSkipGreyOut) 0.6f else 1f
        // priceColor overrides the text colour only when it parses.
        price?.priceColor.parseColorOrNull()?.let {
            binding.priceText.textColor = it.toInt()
        }

        binding.originalPriceText.setTextData(
            ZTextData.create(
                14,
                TextData(price?.originalPrice, ColorData("grey", "500"))
            )
        )
        // STRIKE_THRU is ORed into the current flags, so repeated binds leave the flags unchanged.
        binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.originalPriceText.visibility = ViewUtils2.toVisibility(!price?.originalPrice.isNullOrBlank())

        val iconFont = v.orderSchedulingCTA?.iconFont
        binding.orderSchedulingIcon.text = iconFont?.code.toIconText()
        iconFont?.color.parseColorOrNull()?.let {
            binding.orderSchedulingIcon.setTextColor(it.toInt())
        }
        // The icon shows only when the text from toIconText is not blank.
        binding.orderSchedulingIcon.visibility = (!iconFont?.code.toIconText().isBlank()).toVisibility()
        binding.orderSchedulingIcon.setRoundedRectangleBackground(
            v.orderSchedulingCTA?.bgColor.parseColorOrNull() ?: Color.WHITE,
            8f.toDpFloat(),
            8f.toDpFloat()
        )
        // The scheduling tooltip is shown only once per product
        if (data.product?.isTooltipShown != true && data.product?.orderSchedulingTooltip != null) {
            data.product?.isTooltipShown = true
            binding.tooltipArrow.visibility = true.toVisibility()
            binding.tooltipContainerCl.visibility = true.toVisibility()

            binding.tooltipContainerCl.setRoundedRectangleBackground(
                binding.tooltipContainerCl.context.resolveColor(data.product?.orderSchedulingTooltip?.bgColor)
                    ?: ContextCompat.getColor(binding.tooltipContainerCl.context, R.color.tooltip_bg),
                20f.toDpFloat(),
                20f.toDpFloat()
            )

            binding.tooltipTitle.setTextData(
                ZTextData.create(23, data.product?.orderSchedulingTooltip?.titleData)
            )

            binding.tooltipCloseIcon.setIconData(data.product?.orderSchedulingTooltip?.iconData)

            // Dismissing hides the arrow and container only. isTooltipShown is already true, so
            // the tooltip stays hidden on the next bind.
            binding.tooltipCloseIcon.setOnClickListener {
                onTooltipDismissClick(this, it)
            }


        } else {
            binding.tooltipArrow.visibility = false.toVisibility()
            binding.tooltipContainerCl.visibility = false.toVisibility()

        }
        binding.orderSchedulingIcon.setOnClickListener {
            // Sends the scheduling CTA's action object, which may be null, rather than the config.
            onSchedulingIconClick(
                data, v,
                it
            )
        }

        binding.perUnitPriceText.setStaticTextData(
            ZTextData.create(
                12,
                TextData(price?.perUnitPrice, ColorData("grey", "600"))
            )
        )
        binding.perUnitPriceText.visibility = ViewUtils2.toVisibility(!price?.perUnitPrice.isNullOrBlank())

        price?.perUnitPrice.parseColorOrNull()?.let {
            binding.perUnitPriceText.textColor = it.toInt()
        }
        // Offers container
        val offer = v.offerV2
        // The container shows only when the offer list is not empty, but its background is set
        // either way.
        binding.offerContainer.visibility = (!offer?.offers.isNullOrEmpty()).toVisibility()
        binding.offerContainer.setColorBackground(
            bgColor = offer?.bgColor,
            topLeftRadius = 12f.toDpFloat(),
            topRightRadius = 12f.toDpFloat(),
            bottomRightRadius = 12f.toDpFloat(),
            bottomLeftRadius = 12f.toDpFloat(),
        )

        // Example: two offers show the divider; one or none hide it.
        binding.offerDivider.visibility = ((offer?.offers?.size ?: 0) > 1).toVisibility()

        val offers = offer?.offers
        if (offers != null && offers.size > 0) {
            // List elements can be null, so each field is read with safe calls and a null offer
            // gives empty text.
            val firstOffer = offers[0]

            binding.firstOfferText.setIconTextData(
                text = firstOffer?.text,
                textColor = firstOffer?.textColor,
                endIconUrl = firstOffer?.imageUrl
            )

            binding.firstOfferCta.setIconTextData(
                text = firstOffer?.cta?.text,
                textColor = firstOffer?.cta?.textColor
            )

            binding.firstOfferCta.visibility = (!firstOffer?.cta?.text.isNullOrEmpty()).toVisibility()

            binding.firstOfferCta.setOnClickListener {
                onFirstTagClick(
                    firstOffer, binding, data, it
                )
            }
            // With exactly one offer, the second row's text and CTA are hidden.
            if (offers.size == 1) {
                binding.secondOfferText.visibility = View.GONE
                binding.secondOfferCta.visibility = View.GONE
            }
            if (offers.size > 1) {
                val secondOffer = offers[1]
                binding.secondOfferText.setIconTextData(
                    text = secondOffer?.text,
                    textColor = secondOffer?.textColor,
                    endIconUrl = secondOffer?.imageUrl
                )
                binding.secondOfferCta.setIconTextData(
                    text = secondOffer?.cta?.text,
                    textColor = secondOffer?.cta?.textColor
                )
                // The second CTA shows only when its text is not empty.
                binding.secondOfferCta.visibility = (!secondOffer?.cta?.text.isNullOrEmpty()).toVisibility()

                binding.secondOfferCta.setOnClickListener {
                    onSecondTagClick(
                        secondOffer, binding, data, it
                    )
                }
            }
        }

        // Super saver slab
        val syreTraSlab = v.syreTraSlab
        if (syreTraSlab != null) {
            // The title background is set only when the title tag's bgColor parses.
            syreTraSlab.titleTag?.bgColor.parseColorOrNull()?.let { backgroundColor ->
                binding.syreTraTitle.setCornerRadiiBackground(
                    backgroundColor.toInt(),
                    floatArrayOf(
                        8f.toDpFloat(),
                        8f.toDpFloat(),
                        8f.toDpFloat(),
                        8f.toDpFloat(),
                        0f,
                        0f,
                        0f,
                        0f
                    )
                )
            }

            binding.syreTraTitle.setIconTextData(
                text = syreTraSlab.titleTag?.text,
                textColor = syreTraSlab.titleTag?.textColor,
                startIconUrl = syreTraSlab.titleTag?.imageUrl,
                isVisible = !syreTraSlab.titleTag?.text.isNullOrBlank()
            )
            binding.syreTraOfferLlc.visibility = View.VISIBLE
            val defaultBg =
                ContextCompat.getColor(context, R.color.super_saver_bg)

            // A missing slab bgColor falls back to the super_saver_bg resource colour converted to
            // a hex string. The top-left radius is 0 while the other three are 8 dp.
            binding.syreTraOfferLlc.setColorBackground(
                bgColor = syreTraSlab.bgColor ?: defaultBg.toHexColorString(context),
                topLeftRadius = 0f.toDpFloat(),
                topRightRadius = 8f.toDpFloat(),
                bottomRightRadius = 8f.toDpFloat(),
                bottomLeftRadius = 8f.toDpFloat()
            )

            binding.syreTraOfferText.setIconTextData(
                text = syreTraSlab.text,
                textColor = syreTraSlab.textColor,
                endIconUrl = syreTraSlab.imageUrl
            )

            binding.syreTraCta.setIconTextData(
                text = syreTraSlab.cta?.text,
                textColor = syreTraSlab.cta?.textColor,
                isVisible = !syreTraSlab.cta?.text.isNullOrBlank()
            )

            // The listener captures this bind's slab, which onSyreTraClick receives as its tag.
            binding.syreTraCta.setOnClickListener {
                onSyreTraClick(syreTraSlab, binding, data, it)
            }
        } else {
            // Only the title and offer row are hidden; the text and CTA inside them keep earlier
            // values.
            binding.syreTraTitle.visibility = View.GONE
            binding.syreTraOfferLlc.visibility = View.GONE
        }

        // Customize CTA
        val customization = v.customiseCTA
        // This flag also hides the view-similar CTA, the stepper and the minimum-quantity text
        // below.
        val isCustomized = customization != null
        binding.customiseCta.setIconTextData(
            text = customization?.text,
            textColor = customization?.textColor,
            endIconUrl = customization?.imageUrl,
            bgColor = customization?.bgColor,
            topLeftRadius = 8f,
            topRightRadius = 8f,
            bottomRightRadius = 8f,
            bottomLeftRadius = 8f,
            isVisible = isCustomized // Make visible if data exists
        )

        binding.customiseCta.setOnClickListener {
            onCtaClick(data, it)
        }

        // Similar CTA, shown only when there is no outlet and no customisation
        val similarCta = v.viewSimilarCTA
        // Example: a view-similar CTA, isForceViewSimilarDisabled null, a signed-in user whose
        // outlet id is blank and no customiseCTA give true. A non-blank outlet id, a customiseCTA
        // or isForceViewSimilarDisabled set to true gives false.
        val showViewSimilar = if (similarCta != null && data.isForceViewSimilarDisabled != true) {
            UserSession.getSignedInUser()?.outletDetails?.outletId.isNullOrBlank() && !isCustomized
        } else {
            false
        }
        // The fixed default is replaced only by a non-empty bgColor from the CTA.
        var viewSimilarBgColor = "#EDF4FF"
        similarCta?.bgColor?.takeIf { it.isNotEmpty() }?.let {
            viewSimilarBgColor = it
        }

        // The border uses the CTA's text colour with width 1.
        binding.viewSimilarCta.setIconTextData(
            text = similarCta?.text,
            textColor = similarCta?.textColor,
            endIconUrl = similarCta?.imageUrl,
            bgColor = viewSimilarBgColor,
            borderColor = similarCta?.textColor,
            borderWidth = 1,
            topLeftRadius = 6f,
            topRightRadius = 6f,
            bottomRightRadius = 6f,
            bottomLeftRadius = 6f,
            isVisible = showViewSimilar,
            applyBackground = true
        )

        binding.viewSimilarCta.setOnClickListener {
            onViewSimilarClick(data, it)
        }

        // Stepper
        binding.stepper.apply {
            // The stepper hides whenever the customise CTA or the view-similar CTA shows, so at
            // most one of the three add controls is visible.
            visibility = (!isCustomized && !showViewSimilar).toVisibility()
            // With no minimum order quantity, the stepper gets 1.
            setMinOrderQuantity(v.quantity?.minOrderQuantity ?: 1)

            // Out of stock always forces OutOfStock(0), whatever status the config carries.
            val stepperStatus = if (isOOS) {
                HPStepperView.AddingToCartStatus.OutOfStock(0)
            } else {
                data.addingToCartStatus
            }

            setStatus(stepperStatus, UserSession.getSignedInUser()?.outletDetails?.outletId)

            // Example: a minOrderQuantity of 3 on an in-stock, uncustomised product with
            // view-similar hidden shows "Min Qty 3"; a minimum of 1 hides the text. When
            // minOrderQuantity is null, this text is left unchanged.
            v.quantity?.minOrderQuantity?.let { minQuantity ->
                binding.minQuantityText.text = "Min Qty $minQuantity"
                binding.minQuantityText.visibility =
                    (!isCustomized && !isOOS && !showViewSimilar && minQuantity > 1).toVisibility()
            }

            // The callback is registered again on every bind, so counter changes use the latest
            // config and binding.
            setCounterUpdate { action ->
                onCounterUpdate(
                    binding,
                    data,
                    this@HPListingProductWidgetView,
                    action
                )
            }
        }
    }

    /**
     * Sends ACTION_LISTING_ADD_TO_MY_LIST with the config returned by asWidget. The rating bar
     * listener calls it after storing selectedRating, and the ingredient media tap calls it
     * directly.
     */
    private fun onAddToListClick(data: HPListingProductWidgetConfig, view: View) {
        data.vm?.let { vm ->
            val config = data.asWidget() as HPListingProductWidgetConfig
            vm.handleWidgetAction("ACTION_LISTING_ADD_TO_MY_LIST", config)
        }
    }


    /**
     * Sets outer and inner padding, corner radii and background from productCardType. "PARENT"
     * rounds the first two corners by 24 dp and drops the bottom outer padding. "CHILD" is the
     * mirror image, rounding the last two corners and dropping the top outer padding. Any other
     * type, including null, gets 6 dp above and below, no inner padding and no rounding. It also
     * binds the optional card header.
     */
    private fun setParentCardBackground(v: ProductV2) {
        val binding = binding
        val paddingStart = 8f.toDpInt()
        val paddingEnd = 8f.toDpInt()

        when (v.productCardType) {
            "PARENT" -> binding.rootContainer.setPadding(
                paddingStart,
                6f.toDpInt(),
                paddingEnd,
                0f.toDpInt()
            )

            "CHILD" -> binding.rootContainer.setPadding(
                paddingStart,
                0f.toDpInt(),
                paddingEnd,
                6f.toDpInt()
            )

            else -> binding.rootContainer.setPadding(
                paddingStart,
                6f.toDpInt(),
                paddingEnd,
                6f.toDpInt()
            )
        }

        when (v.productCardType) {
            "PARENT" -> binding.parentCl.setPadding(
                4f.toDpInt(),
                4f.toDpInt(),
                4f.toDpInt(),
                12f.toDpInt()
            )

            "CHILD" -> binding.parentCl.setPadding(
                4f.toDpInt(),
                12f.toDpInt(),
                4f.toDpInt(),
                4f.toDpInt()
            )

            else -> binding.parentCl.setPadding(
                0f.toDpInt(),
                0f.toDpInt(),
                0f.toDpInt(),
                0f.toDpInt()
            )
        }

        // A missing backgroundColor falls back to the card_bg resource colour converted to a hex
        // string, because setColorBackground takes a colour string.
        val backgroundColor =
            v.backgroundColor ?: ContextCompat.getColor(context, R.color.card_bg)
                .toHexColorString(context)
        val topLeft: Float
        val topRight: Float
        val bottomRight: Float
        val bottomLeft: Float

        when (v.productCardType) {
            "PARENT" -> {
                topLeft = 24f.toDpFloat()
                topRight = 24f.toDpFloat()
                bottomRight = 0f.toDpFloat()
                bottomLeft = 0f.toDpFloat()
            }

            "CHILD" -> {
                topLeft = 0f.toDpFloat()
                topRight = 0f.toDpFloat()
                bottomRight = 24f.toDpFloat()
                bottomLeft = 24f.toDpFloat()
            }

            else -> {
                topLeft = 0f.toDpFloat()
                topRight = 0f.toDpFloat()
                bottomRight = 0f.toDpFloat()
                bottomLeft = 0f.toDpFloat()
            }
        }
        binding.parentCl.setColorBackground(
            bgColor = backgroundColor,
            topLeftRadius = topLeft,
            topRightRadius = topRight,
            bottomRightRadius = bottomRight,
            bottomLeftRadius = bottomLeft,
        )

        val info = v.cardHeaderInfo
        // Without header info, both the header image and the header text are hidden.
        if (info != null) {
            Glide.with(context)
                .load(info.imageUrl)
                .into(binding.cardHeaderImage)
            binding.cardHeaderImage.visibility = (!info.imageUrl.isNullOrBlank()).toVisibility()

            binding.cardHeaderText.setIconTextData(
                text = info.title,
                isBold = true,
                isVisible = !info.title.isNullOrBlank()
            )
        } else {
            binding.cardHeaderImage.visibility = View.GONE
            binding.cardHeaderText.visibility = View.GONE
        }
    }


    /**
     * With an attribute action, the tap sends ACTION_ATTRIBUTE_CLICK with that action. Otherwise
     * it flips isExpanded on the product in place and rebuilds the labels with tracking. A null
     * isExpanded stays null after ?.not(), so the collapsed list renders on every tap.
     */
    private fun onAttributeClick(
        product: ProductV2,
        data: HPListingProductWidgetConfig,
        view: HPListingProductWidgetView,
        v: View
    ) {
        if (product.productAttribute?.action != null) {
            data.vm
                ?.handleWidgetAction("ACTION_ATTRIBUTE_CLICK", product.productAttribute?.action)
        } else {
            product.productAttribute?.apply {
                isExpanded = isExpanded?.not()
            }
            view.bindAttributes(v = product, shouldTrackAnalytics = true)
        }
    }

    /**
     * Hides the tooltip views of the given card. The product's isTooltipShown flag was already set
     * during bind.
     */
    private fun onTooltipDismissClick(view: HPListingProductWidgetView, v: View) {
        view.binding.tooltipArrow.visibility = false.toVisibility()
        view.binding.tooltipContainerCl.visibility = false.toVisibility()
    }


    /**
     * Sends the scheduling CTA's action object, which may be null, rather than the widget config.
     */
    private fun onSchedulingIconClick(
        data: HPListingProductWidgetConfig,
        product: ProductV2,
        view: View
    ) {
        data.vm
            ?.handleWidgetAction("ACTION_ORDER_SCHEDULING_ICON_CLICK", product.orderSchedulingCTA?.action)
    }

    /**
     * Binds a config. While loading, only the loading view shows. Otherwise the content shows and,
     * if a product exists, the four bind helpers run in order, which sets padding and background
     * before the sections. With a null product, the sections keep whatever an earlier bind left.
     */
    override fun bind(config: HPListingProductWidgetConfig) {
        currentConfig = config
        val binding = binding
        if (config.isLoading) {
            binding.loadingView.visibility = View.VISIBLE
            binding.contentMiddleContainer.visibility = View.GONE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.contentMiddleContainer.visibility = View.VISIBLE
            config.product?.let { productV2 ->
                setParentCardBackground(productV2)
                bindTopTag(config, productV2)
                bindProductDetails(config, productV2)
                bindBottomSection(config, productV2)
            }
        }
        // Attached after both branches, so a tap on clickView sends the item click action even
        // while the loading view shows.
        binding.clickView.setDebouncedClickListener { view ->
            onRootClick(config, view)
        }

    }

}

/*
 * Renders one product card from a HorizontalProductWidgetConfig into an inflated add-to-cart
 * layout and reports taps to the config's owner as named horizontal actions. bindConfig first
 * sizes the widget. When the config has a product, it then styles each badge and label from
 * product and config fields, mostly showing a view only when its text is non-blank. It also
 * rebuilds the offer rows on every call. Clicks and cart counter changes call
 * owner.handleHorizontalAction with an action string. When product is null, only the size is
 * applied.
 */
package app.horizontalproduct

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import com.bumptech.glide.Glide
import app.databinding.AddToCartItemBinding
import databinding.BulkOfferItemBinding
import app.text.greyOut
import app.text.hapticFeedback
import app.text.resetGreyOut
import app.text.onClickListener
import app.text.visibilityOf
import app.elsavo.utilities.SignedInUserStore
import app.utilities.ViewUtils
import app.elsavo.utilities.nullIfBlank
import app.text.parseColorOrNull
import app.widgets.ConfigWidget

class HorizontalProductWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HorizontalProductWidgetConfig> {

    /**
     * Inflated without attaching to this layout, so init adds it explicitly; init touching it
     * forces inflation before any bindConfig call.
     */
    private val binding by lazy {
        AddToCartItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    override fun bindConfig(config: HorizontalProductWidgetConfig) {
        // A null, zero or negative size falls back to WRAP_CONTENT, so width null gives
        // WRAP_CONTENT while width 320 is used as is; assigning new LayoutParams replaces whatever
        // the parent had set.
        val width = config.width ?: 0
        val height = config.height ?: 0
        layoutParams = LayoutParams(
            if (width > 0) config.width!! else LayoutParams.WRAP_CONTENT,
            if (height > 0) config.height!! else LayoutParams.WRAP_CONTENT
        )
        val item = binding
        config.product?.let { product ->
            item.stockIcon.applyStyle(
                text = "OUT OF STOCK",
                textColor = context.resources.getString(R.string.out_of_stock_text_color),
                backgroundColor = context.resources.getString(R.string.out_of_stock_bg_color),
                visible = product.inStock == false
            )
            // Captured at bind time, so the click listener below keeps using this value until the
            // widget is bound again with an updated isNotified.
            val notified = config.isNotified == true
            item.badgeIcon.applyStyle(
                text = if (notified) "" else "Notify me",
                startDrawableRes = if (notified) R.drawable.ic_notified else R.drawable.ic_notify,
                visible = product.inStock == false
            )
            // The listener is set even when the badge is hidden; once notified, taps do nothing.
            item.badgeIcon.setOnClickListener {
                if (!notified) {
                    it.hapticFeedback()
                    config.owner?.handleHorizontalAction(
                        "ACTION_HORIZONTAL_OUT_OF_STOCK_NOTIFY_CLICK", config
                    )
                }
            }
            // Only the first offer tag is shown; with no tags, or a blank first tag text, the
            // label is hidden.
            item.quantityText.applyStyle(
                text = product.offerV2?.tags?.getOrNull(0)?.text,
                textColor = product.offerV2?.tags?.getOrNull(0)?.textColor,
                gradientColors = product.offerV2?.tags?.getOrNull(0)?.gradient,
                visible = product.offerV2?.tags?.getOrNull(0)?.text.isNullOrBlank().not()
            )
            val viewMoreCta = product.viewMoreCta
            // The background falls back to the resource colour when bgColor is null or blank.
            item.deliveryIcon.applyStyle(
                text = viewMoreCta?.text,
                textColor = viewMoreCta?.textColor,
                backgroundColor = viewMoreCta?.bgColor.nullIfBlank()
                    ?: item.deliveryIcon.resources.getString(R.string.view_more_bg_color),
                gradientColors = viewMoreCta?.gradient,
                visible = viewMoreCta?.text.isNullOrBlank().not(),
            )
            item.deliveryIcon.onClickListener {
                config.owner?.handleHorizontalAction(
                    "ACTION_HORIZONTAL_VIEW_MORE_CTA_CLICK",
                    config
                )
            }
            // The similar-items CTA replaces add-to-cart when the outlet has no CTA text
            val viewSimilarProductVisibility: Boolean =
                product.similarItemsCta?.let {
                    // True only when the product has a similarItemsCta and the signed-in user's
                    // outlet ctaText is null or blank, which includes having no signed-in user; a
                    // missing similarItemsCta gives false.
                    SignedInUserStore.signedInUser?.outlet?.ctaText.isNullOrBlank()
                } ?: false
            item.infoIcon.applyStyle(
                text = product.similarItemsCta?.text,
                textColor = product.similarItemsCta?.textColor,
                backgroundColor = product.similarItemsCta?.bgColor,
                strokeColor = product.similarItemsCta?.textColor,
                endDrawableUrl = product.similarItemsCta?.imageUrl,
                strokeWidth = 1,
                visible = viewSimilarProductVisibility
            )
            item.infoIcon.setOnClickListener {
                it.hapticFeedback()
                config.owner?.handleHorizontalAction(
                    "ACTION_HORIZONTAL_VIEW_SIMILAR_PRODUCT_CLICK",
                    config
                )
            }
            // Add-to-cart and the similar-items CTA are never visible together.
            item.addToCartView.visibility = visibilityOf(!viewSimilarProductVisibility)
            // When addToCartStatus is null, the cart view keeps whatever state and counterUpdate
            // an earlier bind gave it.
            config.addToCartStatus?.let { status ->
                item.addToCartView.setState(status)
                item.addToCartView.counterUpdate = { action ->
                    config.owner?.run {
                        // The counter action's value becomes requiredQty and the action itself
                        // becomes clickListener on the object returned by asConfig before it is
                        // sent.
                        val data = config.asConfig() as HorizontalProductWidgetConfig
                        data.product?.requiredQty = action.value
                        data.clickListener = action
                        handleHorizontalAction("ACTION_HORIZONTAL_ADD_ITEM_TO_CART", data)
                    }
                }
            }
            Glide.with(context)
                .load(product.imagePath)
                .placeholder(R.drawable.product_placeholder)
                .into(item.productHiv)
            item.productHiv.apply {
                // Only an explicit false greys the image; a null inStock is treated as in stock.
                if (product.inStock == false) {
                    greyOut()
                } else {
                    resetGreyOut()
                }
            }

            item.productNameHitv.text = product.productName
            item.ratingIcon.applyStyle(
                text = product.quantityV2,
                visible = product.quantityV2.isNullOrBlank().not()
            )
            item.decrementIcon.applyStyle(
                text = product.deliveryByV2?.text,
                startDrawableUrl = product.deliveryByV2?.imageUrl,
                backgroundColor = product.deliveryByV2?.bgColor,
                textColor = product.deliveryByV2?.textColor,
                visible = product.deliveryByV2?.text.isNullOrBlank()
                    .not()
            )
            // Shows the config's error message in red with an error icon, hidden when the message
            // is blank.
            item.incrementIcon.applyStyle(
                text = config.errorMessage,
                textColor = "#BF2938",
                startDrawableRes = R.drawable.ic_error,
                visible = config.errorMessage.isNullOrBlank().not()
            )
            item.priceIcon.applyStyle(
                text = config.launchingSoonText,
                textColor = "#3AB757",
                visible = config.launchingSoonText.isNullOrBlank().not()
            )
            item.productNameHitv.applyStyle(text = product.productName)
            product.effectiveUnitPrice.let {
                // For price "40" and unit "/kg" this shows "40/kg"; a null price would render
                // "null" but the view is then hidden by the check below.
                item.itemTitleIcon.text = "${it?.price}${it?.unit.orEmpty()}"
                item.itemTitleIcon.visibility =
                    ViewUtils.visibilityFor(it?.price.isNullOrBlank().not())
                // An unparseable or missing colour leaves the previous text colour in place.
                it?.color.parseColorOrNull()?.run {
                    item.itemTitleIcon.setTextColor(this)
                }
                item.oldUnitPriceHitv.run {
                    text = it?.compareAtPrice
                    // OR-ing keeps any paint flags already set while adding strike-through.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    visibility = ViewUtils.visibilityFor(it?.compareAtPrice.isNullOrBlank().not())
                }
            }
            val dataItemOffers = product.offersV3
            // Cleared first so rebinding does not stack duplicate offer rows; each row below is
            // inflated with attach set to true, which adds it to the container.
            item.container.removeAllViews()
            dataItemOffers?.forEach {
                val viewItem = BulkOfferItemBinding.inflate(
                    LayoutInflater.from(context), item.container, true
                )
                viewItem.iconView.applyStyle(
                    text = it.text,
                    textColor = it.textColor,
                    backgroundColor = it.bgColor,
                    startDrawableUrl = it.imagePath,
                )
            }
            // Tapping anywhere else on the card sends the general click action with the unmodified
            // config.
            onClickListener {
                config.owner?.handleHorizontalAction("ACTION_HORIZONTAL_CLICK", config)
            }
        }
    }
}

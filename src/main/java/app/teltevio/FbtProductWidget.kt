/*
 * Renders one product row inside a ConstraintLayout from an FbtProductWidgetConfig: the inflated
 * layout is attached once at construction, and then bindConfig fills the image, price texts, tag
 * chips, offer rows and the add-to-cart control. User actions are not handled here. They go back
 * to config.owner through handleHorizontalAction, with one action string for counter changes and
 * another for taps on the row.
 */
package app.teltevio

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AddToCartBinding
import app.databinding.IconBinding
import app.databinding.IconBinding2
import app.resources.DrawableIds
import app.text.onClickListener
import app.text.visibilityOf
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.scaleIntToInt
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class FbtProductWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<FbtProductWidgetConfig> {

    /**
     * Inflated with attachToParent false, so the root joins this view only through the addView
     * call in init.
     */
    private val bindingLazy = lazy { AddToCartBinding.inflate(LayoutInflater.from(context), this, false) }
    private val binding get() = bindingLazy.value

    init {
        // Reading binding here forces inflation, so every child view exists before bindConfig
        // runs.
        addView(binding.root)
    }

    override fun bindConfig(config: FbtProductWidgetConfig) {
        // A null width falls back to MATCH_PARENT and a null height to WRAP_CONTENT.
        this.layoutParams = LayoutParams(
            config.width ?: LayoutParams.MATCH_PARENT,
            config.height ?: LayoutParams.WRAP_CONTENT
        )
        // With a null product, only the layout params change, and views keep whatever an earlier
        // bind set.
        config.product?.let {
            binding.addIcon.applyStyle(it.productName)
            Glide.with(context)
                .load(it.imagePath)
                .placeholder(DrawableIds.placeholderImage)
                .into(binding.productImage)

            // The visibility rests on unitPrice.price, while the text shown is config.priceText; a
            // price of "  " counts as blank and hides the view.
            val hasPrice = !it.unitPrice?.price.isNullOrBlank()
            binding.minusButton.applyStyle(
                text = config.priceText,
                textColor = it.unitPrice?.color,
                visible = hasPrice
            )

            val hasCompareToPrice = !it.unitPrice?.compareAtPrice.isNullOrBlank()
            binding.oldUnitPriceHtv.apply {
                text = it.unitPrice?.compareAtPrice
                visibility = DialogHelper.getVisibility(hasCompareToPrice)
                // The flag is ORed into the existing flags, so repeated binds leave the
                // strike-through set and keep the other flags.
                setPaintFlags(paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            }

            val options = it.offerV2?.tags

            binding.offerHsv.visibility = DialogHelper.getVisibility(!options.isNullOrEmpty())
            // Clearing first stops rebinding from stacking chips; each tag is then inflated
            // straight into optionsLayout with all four corners at 4f.
            binding.optionsLayout.removeAllViews()

            options?.forEach { option ->
                IconBinding.inflate(
                    LayoutInflater.from(context),
                    binding.optionsLayout,
                    true
                ).iconText.applyStyle(
                    option.text,
                    textColor = option.textColor,
                    backgroundColor = option.bgColor,
                    strokeColor = option.borderColor,
                    gradientColors = option.gradient,
                    radiusTopLeft = 4f,
                    radiusBottomRight = 4f,
                    radiusTopRight = 4f,
                    radiusBottomLeft = 4f
                )
            }

            // Cleared for the same reason, but offersLayout's own visibility is never changed
            // here.
            binding.offersLayout.removeAllViews()
            val offers = it.offerV2?.offers
            offers?.forEach { offer ->
                IconBinding2.inflate(LayoutInflater.from(context), binding.offersLayout, true).iconView.applyStyle(
                    text = offer.text,
                    startDrawableUrl = offer.imagePath,
                    textColor = offer.textColor
                )
            }

            binding.removeIcon.applyStyle(config.displayName)
            val hasText = !it.price?.price.isNullOrBlank()

            binding.quantityText.applyStyle(
                text = config.priceText,
                textColor = it.price?.color,
                visible = hasText
            )

            val addToCartState = config.addToCartState
            binding.addToCartView.apply {
                // The control is hidden when no state is given, and then no counter callback is
                // registered.
                visibility = visibilityOf(addToCartState != null)
                addToCartState?.let {
                    setState(it)
                    setCounterUpdate { counterAction ->
                        config.owner?.let { owner ->
                            val data = config.asConfig() as FbtProductWidgetConfig
                            data.product?.requiredQty = counterAction.value
                            data.listener = counterAction
                            owner.handleHorizontalAction(
                                "ACTION_FBT_ADD_TO_CART_CLICK",
                                data
                            )
                        }
                    }
                }
            }
            // A tap passes the config as it was bound, unlike the counter path, which passes the
            // asConfig() result.
            binding.clickView.onClickListener {
                config.owner?.handleHorizontalAction(
                    "ACTION_FBT_ITEM_CLICK",
                    config
                )
            }
        }
    }
}

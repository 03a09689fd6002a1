/*
 * Renders one ordered product row. bindConfig turns an OrderedItemWidgetConfig into ProductInfo
 * through getProductInfo, then pushes each CTA's text, colour and visibility onto the inflated
 * AddItemBinding views. The layout is inflated on first use of binding, which init triggers at
 * construction, and is added to this layout. Status changes from addItemView flow back out as a
 * copied config, handed to the config's owner with the action key "action_add_item".
 */
package app.obvitia

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.R
import app.databinding.AddItemBinding
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.HPAddItemView.ItemStatus

class OrderedItemWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<OrderedItemWidgetConfig> {

    /**
     * Inflated with attachToParent false so that init can add the root itself; the lazy delegate
     * defers inflation until binding is first read.
     */
    private val bindingLazy = lazy { AddItemBinding.inflate(LayoutInflater.from(context), this, false) }
    private val binding: AddItemBinding get() = bindingLazy.value

    init {
        // The row takes the parent's full width and wraps its height; the params are set before
        // the inflated child is added.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Rebinds every view from the config on each call, so one widget instance can be reused for
     * different configs.
     */
    override fun bindConfig(config: OrderedItemWidgetConfig) {
        binding.apply {
                // When isEnabled is true the content group is hidden and nothing else is bound, so
                // the views keep whatever an earlier bind left in them.
                if (config.isEnabled) {
                    contentCl.isGone = true
                } else {
                    contentCl.isVisible = true
                    val productInfo = config.getProductInfo()
                    productInfo.run {
                        val imagePath = imagePath
                        Glide.with(context).load(imagePath).placeholder(R.drawable.default_product_image).into(imageView)
                        // Each view is shown only when its CTA text is non-null and not blank; for
                        // example, a CTA whose text is null or "  " hides titleView.
                        titleView.applyStyle(discountCta?.text, visible = discountCta?.text?.takeUnless { it.isBlank() } != null)
                        hintView.applyStyle(productNameCta?.text, visible = productNameCta?.text?.takeUnless { it.isBlank() } != null)
                        labelView.applyStyle(qtyLabelCta?.text, visible = qtyLabelCta?.text?.takeUnless { it.isBlank() } != null)
                        // The delivered and ordered values also take the CTA's colour.
                        // getProductInfo sets the ordered CTAs only for a short delivery, so in
                        // every other case their ?.text is null and the ordered views are hidden.
                        quantityDeliveredHitv.applyStyle(qtyDeliveredCta?.text, textColor = qtyDeliveredCta?.textColor, visible = qtyDeliveredCta?.text?.takeUnless { it.isBlank() } != null)
                        quantityOrderedHitv.applyStyle(qtyOrderedCta?.text, textColor = qtyOrderedCta?.textColor, visible = qtyOrderedCta?.text?.takeUnless { it.isBlank() } != null)
                        // Ordered values are struck through
                        quantityOrderedHitv.paintFlags = quantityDeliveredHitv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        priceView.applyStyle(priceLabelCta?.text, visible = priceLabelCta?.text?.takeUnless { it.isBlank() } != null)
                        subtitleView.applyStyle(priceDeliveredCta?.text, textColor = priceDeliveredCta?.textColor, visible = priceDeliveredCta?.text?.takeUnless { it.isBlank() } != null)
                        priceOrderedHitv.applyStyle(priceOrderedCta?.text, textColor = priceOrderedCta?.textColor, visible = priceOrderedCta?.text?.takeUnless { it.isBlank() } != null)
                        priceOrderedHitv.paintFlags = quantityDeliveredHitv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        actionView.applyStyle(productMsgCta?.text, visible = productMsgCta?.text?.takeUnless { it.isBlank() } != null)
                        // getProductInfo falls back to ItemStatus.Idle, so status is never null
                        // here and the !! cannot throw.
                        addItemView.setStatus(status!!)
                        // The callback edits a copy made by asConfig, so the bound config keeps
                        // its old status; if owner is null, the change goes nowhere.
                        addItemView.itemUpdated = { status: ItemStatus ->
                            val updatedConfig = config.asConfig() as OrderedItemWidgetConfig
                            updatedConfig.status = status
                            config.owner?.handleHorizontalAction("action_add_item", updatedConfig)
                        }
                    }
                }
            }
    }
}

/*
 * Shows one product row with a selection checkbox, image, name, issue message, quantities and unit
 * price, and greys it out when the config marks it blurred. The layout is inflated once, and its
 * root is added as this layout's only child. Every later lookup finds views by id under this
 * widget, so bindConfig can run again with a new config on the same instance. Checkbox changes are
 * not stored here. They are sent to the config's owner as a named action together with the config.
 */
package app.lorberio

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.core.WApplication
import app.databinding.CheckboxItemBinding
import app.utilities.ViewUtils
import app.elsavo.utilities.formatPrice
import app.text.visibilityOf
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView

class WelveLiaItemWidget(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ConfigWidget<WelveLiaItemWidgetConfig> {
    /**
     * Inflated with attachToRoot false, so init must add the root itself. Being lazy, it is
     * created on first use in init.
     */
    private val binding: CheckboxItemBinding by lazy {
        CheckboxItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // Full width, and height that wraps the inflated row.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: WelveLiaItemWidgetConfig) {
        val product = config.product
        // With a null product nothing is bound, so every view keeps whatever state an earlier bind
        // left it in.
        if (product != null) {
            // A null isBlur counts as not blurred.
            val isBlur = config.isBlur ?: false
            val binding = this
            binding.findViewById<View>(R.id.disabledBg).setVisibility(
                ViewUtils.toVisibility(isBlur)
            )
            val nudgeMessage = product.issueNudgeMessage

            binding.findViewById<HPIconTextView>(R.id.issueNudgeHitv).applyStyle(
                text = nudgeMessage,
                visible = !nudgeMessage.isNullOrBlank(),
            )
            binding.findViewById<AppCompatCheckBox>(R.id.productSelectCb).setVisibility(
                visibilityOf(config.isCbVisible)
            )
            binding.findViewById<AppCompatCheckBox>(R.id.productSelectCb).setEnabled(
                isBlur.not()
            )
            // Every check or uncheck sends the same action string and the whole config. The new
            // isChecked value is not passed on, and nothing happens when owner is null.
            binding.findViewById<AppCompatCheckBox>(R.id.productSelectCb)
                .setOnCheckedChangeListener(
                    object : android.widget.CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
                            config.owner?.handleHorizontalAction(
                                "ACTION_REPORT_ISSUES_SELECT_PRODUCT_CHECKBOX_CLICK",
                                config
                            )
                        }
                    }
                )
            // The placeholder shows until the image loads, and stays if the path is null or the
            // load fails.
            Glide
                .with(binding.context)
                .load(product.imagePath)
                .placeholder(R.drawable.defaultProductImage)
                .into(binding.findViewById<HPImageView>(R.id.productImageIv))
            val productName = product.productName
            binding.findViewById<HPIconTextView>(R.id.productNameHitv).applyStyle(
                text = productName,
                visible = !productName.isNullOrBlank(),
            )
            val detailsV2 = product.detailsV2
            // Missing details, delivered or eligible data fall back to 0.0, so a product with no
            // detailsV2 shows quantity 0 and price 0.
            val deliveredQty = detailsV2?.delivered?.quantity ?: 0.0
            val eligibleQty = detailsV2?.eligible?.quantity ?: 0.0
            val pricePerUnit = detailsV2?.eligible?.price ?: 0.0
            // The unit is joined after a space. A null unit leaves a trailing space after the
            // formatted number.
            val deliveredQtySuffix = "${formatPrice(deliveredQty)} ${detailsV2?.unit ?: ""}"
            val eligibleQtySuffix = "${formatPrice(eligibleQty)} ${detailsV2?.unit ?: ""}"
            binding.findViewById<HPIconTextView>(R.id.quantityLabelHitv).applyStyle(text = "Qty:")
            binding.findViewById<HPIconTextView>(R.id.quantityEligibleHitv).applyStyle(text = eligibleQtySuffix)
            // The delivered quantity shows only when it differs from the eligible one. With
            // delivered 3.0 and eligible 2.0 both appear. With 2.0 and 2.0 only the eligible one
            // appears.
            binding.findViewById<HPIconTextView>(R.id.quantityDeliveredHitv).applyStyle(
                text = deliveredQtySuffix,
                visible = deliveredQty != eligibleQty,
            )
            // The flag is OR-ed in, so repeated binds leave the strike-through set and never
            // toggle it off.
            binding.findViewById<HPIconTextView>(R.id.quantityDeliveredHitv).apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }


            // The rupee symbol from resources goes straight before the formatted eligible price
            // per unit, with no space.
            val priceString =
                "${WApplication.instance.getResources().getString(R.string.rupee_symbol)}${
                    formatPrice(
                        pricePerUnit
                    )
                }"
            binding.findViewById<HPIconTextView>(R.id.priceLabelHitv).applyStyle(text = "Price:")
            binding.findViewById<HPIconTextView>(R.id.priceValueHitv).applyStyle(text = priceString)
        }
    }
}

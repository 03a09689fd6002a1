/*
 * Shows one reported product of an issue ticket: image, name, title/value pairs for issue and
 * refund quantity and price, issue type, a grid of issue images and a comment. bindConfig stores
 * the config, fills each view and hides any title or value whose text is null or blank. A
 * show/hide button toggles a details group. refreshDetailsSection works out the drawn state from
 * the config and writes it back to showDetails. The layout is inflated once and added in init, and
 * every findViewById lookup depends on that layout.
 */
package report.issues.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailBinding
import app.utilities.ViewUtils
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import res.DrawableIds
import res.ViewIds

class ProductWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<ProductWidgetConfig> {
    /**
     * Inflated without attaching, then added in init, so the lazy value is forced during
     * construction.
     */
    private val binding = lazy {
        OrderDetailBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var config: ProductWidgetConfig? = null
    /**
     * One adapter per view, reused on every bind; each bind submits the new config's list.
     */
    private val adapter = ConfigAdapter()

    init {
        // Full width, with height wrapping the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.value.root)
    }

    /**
     * Details exist when the image list is non-empty or the product comment is not blank. Example:
     * showDetails=true with an empty list and a comment of spaces gives hasDetails false and
     * expanded false. The button and the group are then hidden, and showDetails is stored as
     * false.
     */
    private fun refreshDetailsSection() {
        val hasDetails =
            config?.issueImageConfigList?.isNotEmpty() == true ||
                    config
                        ?.product
                        ?.comment
                        ?.isNotBlank() == true

        val expanded = config?.showDetails == true && hasDetails

        val buttonText = if (expanded) {
            "Hide details"
        } else {
            "Show details"
        }

        val drawable = if (expanded) {
            DrawableIds.collapseIcon
        } else {
            DrawableIds.expandIcon
        }

        // The button is hidden when no details exist, so it can never expand an empty section.
        findViewById<HPIconTextView>(ViewIds.showHideDetailsButton)
            .applyStyle(
                text = buttonText,
                endDrawableRes = drawable,
                visible = hasDetails
            )

        findViewById<Group>(ViewIds.showHideDetailsGroup)
            .visibility = ViewUtils.toVisibility(expanded)

        // The flag keeps the state shown, so a later bind draws the same state again
        config?.showDetails = expanded
    }

    /**
     * Everything below runs only for a non-null product. With a null product, only the stored
     * config changes and the views keep their previous content.
     */
    override fun bindConfig(config: ProductWidgetConfig) {
        this.config = config
        config.product?.run {
            val item = this
            Glide.with(context).load(imagePath).placeholder(DrawableIds.productPlaceholder)
                .into(findViewById<HPImageView>(ViewIds.productImage))
            findViewById<HPIconTextView>(ViewIds.productName).applyStyle(text = item.productName)
            val issueQtyPair = issueQty
            findViewById<HPIconTextView>(ViewIds.issueQtyTitle)
                .applyStyle(text = issueQtyPair?.text, visible = !issueQtyPair?.text.isNullOrBlank())
            findViewById<HPIconTextView>(ViewIds.issueQtyValue)
                .applyStyle(text = issueQtyPair?.value, visible = !issueQtyPair?.value.isNullOrBlank())

            val issuePricePair = issuePrice
            findViewById<HPIconTextView>(ViewIds.issuePriceTitle)
                .applyStyle(text = issuePricePair?.text, visible = !issuePricePair?.text.isNullOrBlank())
            findViewById<HPIconTextView>(ViewIds.issuePriceValue)
                .applyStyle(text = issuePricePair?.value, visible = !issuePricePair?.value.isNullOrBlank())

            // The listener captures the config of this bind and is replaced on each bind, so a tap
            // always toggles the current config.
            findViewById<HPIconTextView>(ViewIds.showHideDetailsButton)
                .setOnClickListener {
                    // null or false becomes true, and true becomes false.
                    config.showDetails = config.showDetails != true
                    refreshDetailsSection()
                }
            // Draws the stored state. Example: showDetails=null with details present shows
            // collapsed and stores false, so the first tap expands.
            refreshDetailsSection()
            val issueTypePair = issueType
            findViewById<HPIconTextView>(ViewIds.issueTypeTitle)
                .applyStyle(text = issueTypePair?.text, visible = !issueTypePair?.text.isNullOrBlank())
            findViewById<HPIconTextView>(ViewIds.issueTypeValue)
                .applyStyle(text = issueTypePair?.value, visible = !issueTypePair?.value.isNullOrBlank())

            val refundQtyPair = refundQty
            findViewById<HPIconTextView>(ViewIds.refundQtyTitle)
                .applyStyle(text = refundQtyPair?.text, visible = !refundQtyPair?.text.isNullOrBlank())
            findViewById<HPIconTextView>(ViewIds.refundQtyValue)
                .applyStyle(text = refundQtyPair?.value, visible = !refundQtyPair?.value.isNullOrBlank())

            val refundPricePair = refundPrice
            findViewById<HPIconTextView>(ViewIds.refundPriceTitle)
                .applyStyle(text = refundPricePair?.text, visible = !refundPricePair?.text.isNullOrBlank())
            findViewById<HPIconTextView>(ViewIds.refundPriceValue)
                .applyStyle(
                    text = refundPricePair?.value,
                    visible = !refundPricePair?.value.isNullOrBlank()
                )

            findViewById<RecyclerView>(ViewIds.issueImageList)
                .run {
                    // Five columns. The layout manager and adapter are set again on every bind.
                    layoutManager = GridLayoutManager(context, 5)
                    adapter = this@ProductWidgetView.adapter
                    this@ProductWidgetView.adapter.submitList(config.issueImageConfigList)
                }

            // The same comment also counts toward hasDetails in refreshDetailsSection.
            findViewById<HPIconTextView>(ViewIds.issueComment)
                .applyStyle(
                    text = comment,
                    visible = comment.isNullOrBlank().not()
                )
        }
    }
}

/*
 * Draws one reported-issue summary row for a product: image, name, an Edit label, issued quantity,
 * issue type, a note on added photos or comment, and total price. The layout is inflated once and
 * added as a child. Each bindConfig fills the child views from the config's product, and touches
 * nothing when there is no product. Child views are reached through findCachedViewById, which
 * keeps a per-id map so that later binds skip the tree search.
 */
package app.jaltetro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.DrawableIds
import app.StringRes
import app.ViewIds
import app.databinding.IconGridBinding
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice
import app.elsavo.utilities.nullIfBlank
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView

class WelveLiaSummaryItemWidget constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<WelveLiaSummaryItemWidgetConfig> {

    private var viewCache: HashMap<Int, View?>? = null

    private val binding by lazy {
        IconGridBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * The inflated root is added here because inflate was told not to attach it to this view.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: WelveLiaSummaryItemWidgetConfig) {
        config.product?.let { product ->
            Glide.with(context).load(product.imagePath).placeholder(DrawableIds.defaultProductImage).into(findCachedViewById(ViewIds.productImageIv) as HPImageView)

            (findCachedViewById(ViewIds.productNameHtv) as HPIconTextView).applyStyle(product.productName, visible = !product.productName.isNullOrBlank())
            (findCachedViewById(ViewIds.editHtv) as HPIconTextView).applyStyle("Edit")
            (findCachedViewById(ViewIds.editHtv) as HPIconTextView).setOnClickListener(EditClickListener(config))

            (findCachedViewById(ViewIds.issueQtyLabelHtv) as HPIconTextView).applyStyle("Issue qty:")

            // Missing numbers fall back to 0.0 and a missing unit to an empty string, so the row
            // still renders; an absent pricePerUnit shows a price of 0.
            var issueQty = product.issueInQuantity ?: 0.0
            var totalQty = product.detailsV2?.eligible?.quantity ?: 0.0
            var uom = product.detailsV2?.unit ?: ""
            var price = product.detailsV2?.pricePerUnit ?: 0.0
            // When the issued amount equals the eligible amount, only one figure is shown. For
            // example, issueQty 2 and totalQty 5 with unit kg give "<2> of <5> kg", with each
            // figure in formatPrice's form.
            val qtyText = if(issueQty == totalQty) "${issueQty.formatPrice()} $uom" else "${issueQty.formatPrice()} of ${totalQty.formatPrice()} $uom"
            (findCachedViewById(ViewIds.issueQtyHtv) as HPIconTextView).applyStyle(qtyText)

            (findCachedViewById(ViewIds.issueTypeLabelHtv) as HPIconTextView).applyStyle("Issue type:")

            // A missing reason, or text that nullIfBlank turns to null, is shown as NA.
            val issueType = product.issueReason?.text.nullIfBlank() ?: "NA"
            (findCachedViewById(ViewIds.issueTypeHtv) as HPIconTextView).applyStyle(issueType)

            val photosCount = product.issueImages?.size ?: 0
            val photosText = when {
                photosCount > 1 -> "$photosCount photos"
                photosCount > 0 -> "$photosCount photo"
                else -> ""
            }

            // A comment that is not null or blank adds the word comment, with a comma and space in
            // front when photos were counted.
            val commentText = product.comment.isNullOrBlank().let {
                when {
                    !it -> "${if(photosCount>0) ", " else ""}comment"
                    else -> ""
                }
            }

            // For example, 2 photos and a comment give "2 photos, comment added", and a comment
            // alone gives "comment added"; with neither, null is passed to applyStyle.
            val additionalText = if(photosText.isBlank() && commentText.isBlank()) null
            else "${photosText}${commentText} added"

            (findCachedViewById(ViewIds.issueDetailsHtv) as HPIconTextView).applyStyle(additionalText)

            (findCachedViewById(ViewIds.priceLabelHtv) as HPIconTextView).applyStyle("Price:")
            (findCachedViewById(ViewIds.priceHtv) as HPIconTextView).applyStyle("${DialogHelper.getResourceString(StringRes.currencySymbol)}${(price*issueQty).formatPrice()}")
        }
    }

    // Looks a child view up once and remembers the result by its id.
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry, whether absent or cached after a failed search, triggers a new
        // findViewById, so only views that were found skip the search.
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }
}

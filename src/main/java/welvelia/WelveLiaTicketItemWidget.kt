/*
 * Renders one reported-issue ticket as a card with a tag, date, refund note, product images, item
 * count, ticket number, total price and a "See details" row. The card layout is inflated once and
 * added in init. bindConfig fills the views from the config's issue detail. A tap on the
 * see-details row passes a copy of the config to the config's owner as a horizontal action.
 */
package welvelia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPImageItemsView
import app.databinding.GridItemBinding
import app.text.parseColorOrNull
import app.widgets.ConfigWidget

class WelveLiaTicketItemWidget constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPWelveLiaTicketItemWidgetConfig> {

    /**
     * The layout is inflated with attachToRoot false, so init must add the root itself; init is
     * also the first access that triggers the lazy inflation.
     */
    private val binding by lazy {
        GridItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: HPWelveLiaTicketItemWidgetConfig) {

        // When issueDetail is null the whole bind is skipped, so the views keep whatever they
        // showed before.
        config.issueDetail?.let { issueDetail ->
            val titleTag = issueDetail.cardTitle?.title
            // The tag background is set only when bgColor is present and parses; otherwise the
            // container keeps its previous background.
            titleTag?.bgColor?.let { it.parseColorOrNull() }?.let {
                findViewById<ConstraintLayout>(R.id.tagContainer).setBackgroundColor(it)
            }
            val tagTextView: HPIconTextView = findViewById<HPIconTextView>(R.id.tagText)
            tagTextView.applyStyle(
                    titleTag?.text,
                    textColor = titleTag?.textColor,
                    startDrawableUrl = titleTag?.imageUrl,
                    visible = !titleTag?.text.isNullOrBlank()
            )

            val date = issueDetail.cardTitle?.date
            findViewById<HPIconTextView>(R.id.dateText).applyStyle(
                    date?.text,
                    textColor = date?.textColor,
                    visible = !date?.text.isNullOrBlank()
            )
            findViewById<HPIconTextView>(R.id.refundNoteText).applyStyle(
                    issueDetail.refundNote,
                    visible = !issueDetail.refundNote.isNullOrBlank()
            )
            // A null image list becomes an empty array, so setImageUrls is still called, with zero
            // urls.
            findViewById<HPImageItemsView>(R.id.productImagesView).setImageUrls(*(issueDetail.productImages?.toTypedArray()
                    ?: arrayOf()))

            findViewById<HPIconTextView>(R.id.itemCountText).applyStyle(
                    issueDetail.itemCount,
                    visible = !issueDetail.itemCount.isNullOrBlank()
            )

            findViewById<HPIconTextView>(R.id.seeDetailsText).applyStyle(
                    text = "See details"
            )

            // A new listener is set on each bind and captures that bind's config, so a tap reports
            // the most recently bound config.
            findViewById<ConstraintLayout>(R.id.seeDetailsContainer).setOnClickListener(SeeDetailsClickListener(config))

            findViewById<HPIconTextView>(R.id.ticketNumberText).applyStyle(
                    issueDetail.ticketNumber,
                    visible = !issueDetail.ticketNumber.isNullOrBlank()
            )

            findViewById<HPIconTextView>(R.id.totalPriceText).applyStyle(
                    text = issueDetail.totalCardPrice?.text
            )
            findViewById<HPIconTextView>(R.id.totalPriceValue).applyStyle(
                    text = issueDetail.totalCardPrice?.value
            )
        }

    }

    private class SeeDetailsClickListener(
            private val config: HPWelveLiaTicketItemWidgetConfig) : OnClickListener {
        override fun onClick(view: View) {
            // If owner is null the tap does nothing. Otherwise the owner receives asConfig(), a
            // separate config object, not this widget's bound instance.
            config.owner?.handleHorizontalAction("REPORT_ISSUES_TICKET_ITEM_SEE_DETAILS", config.asConfig())
        }
    }
}

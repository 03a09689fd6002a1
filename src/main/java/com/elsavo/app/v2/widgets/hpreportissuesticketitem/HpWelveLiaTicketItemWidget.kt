/*
 * Shows four texts of an issue ticket, each found once in init and set on every bind from the
 * config's nullable issueDetail. The total card price is split across two views, one for its text
 * and one for its value.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketitem

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 91 of HPWidgetAdapter: shows HPWelveLiaTicketItemWidgetConfig's issueDetail.ticketNumber, issueDetail.refundNote, issueDetail.totalCardPrice.text, issueDetail.totalCardPrice.value.
 */
class HpWelveLiaTicketItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaTicketItemWidgetConfig> {

    private val issueDetailTicketNumber: TextView
    private val issueDetailRefundNote: TextView
    private val issueDetailTotalCardPriceText: TextView
    private val issueDetailTotalCardPriceValue: TextView

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true puts the layout inside this view before the four
        // lookups below.
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_ticket_item_widget, this, true)
        issueDetailTicketNumber = findViewById(R.id.issueDetailTicketNumber)
        issueDetailRefundNote = findViewById(R.id.issueDetailRefundNote)
        issueDetailTotalCardPriceText = findViewById(R.id.issueDetailTotalCardPriceText)
        issueDetailTotalCardPriceValue = findViewById(R.id.issueDetailTotalCardPriceValue)
    }

    /**
     * Each line reads issueDetail afresh and none depends on another, so the order of these calls
     * doesn't matter.
     */
    override fun bind(config: HPWelveLiaTicketItemWidgetConfig) {
        // With a null issueDetail, all four views get null through setTextOrGone.
        issueDetailTicketNumber.setTextOrGone(config.issueDetail?.ticketNumber)
        issueDetailRefundNote.setTextOrGone(config.issueDetail?.refundNote)
        issueDetailTotalCardPriceText.setTextOrGone(config.issueDetail?.totalCardPrice?.text)
        // A null totalCardPrice gives null to both price views.
        issueDetailTotalCardPriceValue.setTextOrGone(config.issueDetail?.totalCardPrice?.value)
    }
}

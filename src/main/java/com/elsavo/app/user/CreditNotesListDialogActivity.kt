/*
 * Lists all credit notes of one order in a dialog-styled activity and passes a selected note on to
 * CreditNoteDetailActivity. onCreate reads a CreditNoteInfo extra, titles the toolbar with its
 * order number and calls renderCreditNotes. renderCreditNotes sorts a copy of the notes newest
 * first and inflates one row per note. Tapping a row starts the detail screen with the order
 * number and that note, then closes this list, and the close menu item finishes the activity as
 * well.
 */
package com.elsavo.app.user

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.BaseActivity2
import app.core.AppUtils
import app.core.ErrorHandler
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice
import app.model2.CreditNote
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.MenuIds
import app.res.StringRes
import app.res.ViewIds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import kotlinx.parcelize.parcelableCreator

class CreditNotesListDialogActivity : BaseActivity2() {
    /**
     * Holds the note rows; it is cleared at the start of each render so rows are never added
     * twice.
     */
    private lateinit var parentListLayout: ViewGroup
    /**
     * Null when the extra is missing or is not a CreditNoteInfo, in which case no rows are shown.
     */
    private var creditNoteInfo: CreditNoteInfo? = null

    private fun renderCreditNotes() {
        parentListLayout.removeAllViews()
        // For a missing or empty list no rows are added, and the old rows have already been
        // cleared above.
        if (creditNoteInfo?.creditNotes == null || creditNoteInfo!!.creditNotes
                .isEmpty()
        ) {
            return
        }
        // Sorting a copy leaves the list inside creditNoteInfo in the order it arrived.
        val creditNotes = ArrayList(creditNoteInfo!!.creditNotes)
        val sdf = AppUtils.createDateFormat()
        // A new comparator is made for each render, so its remembered result starts at 0.
        Collections.sort(creditNotes, CreditNoteDateComparator(sdf))
        for (i in creditNotes.indices) {
            val itemLayout = layoutInflater.inflate(LayoutIds.credit_notes_list_row, null, false)
            val creditNumberText = itemLayout.findViewById<View>(ViewIds.row_credit_number) as TextView
            val creationDateText = itemLayout.findViewById<View>(ViewIds.row_date_time_text) as TextView
            val creditAmountText = itemLayout.findViewById<View>(ViewIds.amount_text) as TextView
            val deliverChargeRefundText: TextView =
                itemLayout.findViewById<View>(ViewIds.refund_text) as TextView
            val itemDivider = itemLayout.findViewById<View>(ViewIds.divider)
            val creditAmountString = "${getString(StringRes.amount_prefix)}${creditNotes[i].amount?.formatPrice()}"
            creditNumberText.text = creditNotes[i].creditNoteNumber
            creationDateText.text = DialogHelper.formatDate(
                creditNotes[i].creationDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EEE MMM dd, hh:mm aa"
            )
            creditAmountText.text = creditAmountString

            if (creditNotes[i].deliveryChargeRefundString != null &&
                !creditNotes[i].deliveryChargeRefundString.equals("")
            ) {
                deliverChargeRefundText.visibility = View.VISIBLE
                deliverChargeRefundText.text = creditNotes[i].deliveryChargeRefundString
            }

            // The last row hides its divider so no line follows the final note.
            if (i == creditNotes.size - 1) {
                itemDivider.visibility = View.GONE
            }
            // Captured per row so that each click listener sends its own note.
            val creditNote = creditNotes[i]
            itemLayout.setOnClickListener {
                val intent = Intent(this@CreditNotesListDialogActivity, CreditNoteDetailActivity::class.java)
                intent.putExtra(
                    "intent_credit_notes_detail",
                    CreditNoteDetailActivity.CreditNoteDetail(creditNoteInfo?.orderNo!!, creditNote)
                )
                startActivity(intent)
                // finish() closes this list, so going back from the detail screen does not return
                // here.
                finish()
            }
            // The tag holds the row's position in the sorted order, not in the original list.
            itemLayout.tag = i
            parentListLayout.addView(itemLayout)
        }
        parentListLayout.invalidate()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_credit_notes_list_dialog)
        window.setBackgroundDrawable(resources.getDrawable(DrawableIds.dialog_background))
        parentListLayout = findViewById<View>(ViewIds.credit_notes_list_parent_list) as ViewGroup
        setSupportActionBar(findViewById<View>(ViewIds.toolbar) as Toolbar?)
        // as? turns an extra of another type into null instead of throwing.
        creditNoteInfo = intent.getParcelableExtra<Parcelable>("intent_credit_notes_info") as? CreditNoteInfo
        // supportActionBar is present because setSupportActionBar ran above.
        supportActionBar!!.title =
            resources.getString(StringRes.order_number_label).toString() + " : " + creditNoteInfo?.orderNo
        renderCreditNotes()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.close_menu, menu)
        // Returning true makes the inflated close menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == ViewIds.action_close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Newest first; when a date cannot be parsed the previous result is returned again
    class CreditNoteDateComparator(private val format: SimpleDateFormat) :
        Comparator<CreditNote> {
        /**
         * Kept across compare calls; with a fresh comparator, a failed parse on the first
         * comparison gives 0, meaning equal.
         */
        private var lastResult = 0

        override fun compare(lhs: CreditNote, rhs: CreditNote): Int {
            try {
                // rhs is compared to lhs, which reverses the natural date order. A later rhs
                // therefore gives a positive result and moves lhs after it, so the newest note
                // comes first.
                lastResult = format.parse(rhs.creationDate).compareTo(format.parse(lhs.creationDate))
            } catch (e: ParseException) {
                ErrorHandler.logException(e)
            }
            return lastResult
        }
    }

    /**
     * Intent payload for this screen, holding the order number and its notes. The parcel holds the
     * string, then the count, then each note in list order; two notes, for example, are written as
     * the string, 2, note, note, and the creator reads back exactly that sequence.
     */
    data class CreditNoteInfo(val orderNo: String, val creditNotes: List<CreditNote>) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderNo)
            dest.writeInt(creditNotes.size)
            for (creditNote in creditNotes) {
                creditNote.writeToParcel(dest, 0)
            }
        }

        class CreditNoteInfoCreator : Parcelable.Creator<CreditNoteInfo> {
            override fun createFromParcel(source: Parcel): CreditNoteInfo {
                val orderNo = source.readString()
                // The count tells how many notes follow; it must match what writeToParcel wrote,
                // or later reads go out of step.
                val n = source.readInt()
                val creditNotes: MutableList<CreditNote> = ArrayList(n)
                for (i in 0 until n) {
                    creditNotes.add(parcelableCreator<CreditNote>().createFromParcel(source))
                }
                return CreditNoteInfo(orderNo!!, creditNotes)
            }

            override fun newArray(size: Int): Array<CreditNoteInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*>? = CreditNoteInfoCreator()
        }
    }

    companion object {
    }
}

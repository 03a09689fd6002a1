/*
 * Shows the details of one wallet credit entry passed as the `CreditDetail` parcelable extra. Each
 * field fills a `TextView`, and rows whose data is blank are hidden. If the extra is absent, the
 * views keep their layout defaults and only the back button is wired.
 */
package com.elsavo.app.loyalty

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model2.WalletEntry
import res.LayoutIds
import res.StringRes
import res.ViewIds
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice

class CreditManagementDetailActivity : AppCompatActivity() {
    /**
     * Kept as a field but read only inside `onCreate`.
     */
    private var walletEntry: WalletEntry? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.CREDIT_MANAGEMENT_DETAIL)
        val promotionType = findViewById<TextView>(ViewIds.PROMOTION_TYPE)
        val promotionDescription = findViewById<TextView>(ViewIds.PROMOTION_DESCRIPTION)
        val addOnTime = findViewById<TextView>(ViewIds.ADD_ON_TIME)
        val totalCredit = findViewById<TextView>(ViewIds.TOTAL_CREDIT)
        val usedCredit = findViewById<TextView>(ViewIds.USED_CREDIT)
        val expiryDate = findViewById<TextView>(ViewIds.EXPIRY_DATE)
        val expiryDateText = findViewById<TextView>(ViewIds.EXPIRY_DATE_TEXT)

        findViewById<View>(ViewIds.BACK_BUTTON).setOnClickListener { onBackPressed() }

        walletEntry = intent.getParcelableExtra("CreditDetail")
        walletEntry?.let {
            promotionType.text = it.type
            promotionType.visibility = if (it.type.isNullOrBlank()) View.GONE else View.VISIBLE

            // A `CreditNote` entry shows its description as the credit note number. Any other type
            // shows the raw description, and a blank description hides the row.
            if (it.type == "CreditNote" && !it.description.isNullOrBlank()) {
                promotionDescription.text =
                    String.format("Credit Note Number : %s", it.description)
                promotionDescription.visibility = View.VISIBLE
            } else if (!it.description.isNullOrBlank()) {
                promotionDescription.text = it.description
                promotionDescription.visibility = View.VISIBLE
            } else {
                promotionDescription.visibility = View.GONE
            }

            // Converts the ISO-style timestamp, without zone or fractional seconds, to day, short
            // month and year.
            val addedOn = DialogHelper.formatDate(
                it.addedOn,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy"
            )
            addOnTime.text = addedOn

            totalCredit.text =
                it.amount?.let { amount -> getString(StringRes.RUPEE_SYMBOL) + formatPrice(amount) } ?: ""
            usedCredit.text =
                it.usedAmount?.let { amount -> getString(StringRes.RUPEE_SYMBOL) + formatPrice(amount) } ?: ""

            // The expiry label and value are shown or hidden together. Expiry uses a date-only
            // input pattern, unlike `addedOn`.
            if (!it.expiresAt.isNullOrBlank()) {
                val expire = DialogHelper.formatDate(
                    it.expiresAt,
                    "yyyy-MM-dd",
                    "dd MMM yyyy"
                )
                expiryDate.text = expire
                expiryDateText.visibility = View.VISIBLE
                expiryDate.visibility = View.VISIBLE
            } else {
                expiryDateText.visibility = View.GONE
                expiryDate.visibility = View.GONE
            }
        }
    }
}

package app.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import payments.consentsheet.ConsentMessage
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.iconFonts.IconFontTextView
import paymentbinding.bindView
import paymentbinding.setIconTextOrVanish
import paymentbinding.setTextDataOrVanish
import resources.R

/**
 * Description:
 * Payment Item View Holder
 */
class PaymentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val iconView: IconFontTextView by bindView(view, R.id.icon)
    private val amountView: PaymentsTextView by bindView(view, R.id.text)

    /**
     * Binds data from ConsentMessage to UI Elements
     * @param data ConsentMessage - message to show
     */
    private fun bindData(data: ConsentMessage) {
        // The icon view takes the message description and the amount view takes the title. Keep
        // this mapping in sync with the item_payment layout.
        iconView.setIconTextOrVanish(data.description)
        amountView.setTextDataOrVanish(data.title)
    }

    /**
     * Runs on every rebind of a recycled row, and both views are set again from the new message
     * each time.
     */
    fun bind(data: ConsentMessage) {
        bindData(data)
    }

    companion object {
        /**
         * Description:
         * Creates a Payment Item View Holder
         * @param parent ViewGroup - Parent view group for inflating the inflation view
         * @return [RecyclerView.ViewHolder]
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself. Parent is still
            // passed so the row's layout params are resolved against it.
            val rowView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment, parent, false)
            return PaymentItemViewHolder(rowView)
        }
    }
}

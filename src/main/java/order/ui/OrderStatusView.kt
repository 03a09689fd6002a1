/*
 * Shows an order status as a tag made of text, a text colour and a leading icon. fromName turns a
 * status name into one of the sealed OrderStatus subclasses, each of which carries default text,
 * colour and icon resources. setStatus copies these values onto the status view of the inflated
 * tag layout. The view has no public constructor, so it can only be created from code with access
 * to the protected one.
 */
package order.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TagBinding
import uikit.Colors
import uikit.Drawables

class OrderStatusView protected constructor(context: Context) : ConstraintLayout(context) {

    /**
     * The layout is inflated and attached to this view on first access, which happens in the first
     * setStatus call.
     */
    private val binding by lazy { TagBinding.inflate(LayoutInflater.from(context), this, true) }

    fun setStatus(orderStatus: OrderStatus) {
        binding.status.run {
            text = orderStatus.text
            setTextColor(ContextCompat.getColor(context, orderStatus.colorRes))
            // Only a start icon is set; the zeros remove any top, end or bottom drawable.
            setCompoundDrawablesWithIntrinsicBounds(orderStatus.iconRes, 0, 0, 0)
        }
    }

    /**
     * The subclasses differ only in their defaults: all of them use the same colour, Delivered and
     * Invoiced show the complete icon, Cancelled shows the cancelled icon, and the rest show the
     * default icon.
     */
    sealed class OrderStatus constructor(val text: String, val colorRes: Int, val iconRes: Int) {
        class PlacedStatus(text: String = "Placed", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_default) : OrderStatus(text, colorRes, iconRes)
        class PackedStatus(text: String = "Packed", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_default) : OrderStatus(text, colorRes, iconRes)
        class DispatchedStatus(text: String = "Dispatched", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_default) : OrderStatus(text, colorRes, iconRes)
        class InitiatedStatus(text: String = "Initiated", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_default) : OrderStatus(text, colorRes, iconRes)
        class DeliveredStatus(text: String = "Delivered", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_complete) : OrderStatus(text, colorRes, iconRes)
        class InvoicedStatus(text: String = "Invoiced", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_complete) : OrderStatus(text, colorRes, iconRes)
        class CancelledStatus(text: String = "Cancelled", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_cancelled) : OrderStatus(text, colorRes, iconRes)
        class DefaultStatus(text: String = "Default", colorRes: Int = Colors.status_text, iconRes: Int = Drawables.ic_status_default) : OrderStatus(text, colorRes, iconRes)
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "placed" falls to the default case. An unknown
         * name is kept as the label, for example "Returned" shows "Returned" with the default
         * icon, and null shows "Default".
         */
        fun fromName(name: String?): OrderStatus = when (name) {
            "Placed" -> OrderStatus.PlacedStatus()
            "Packed" -> OrderStatus.PackedStatus()
            "Initiated" -> OrderStatus.InitiatedStatus()
            "Dispatched" -> OrderStatus.DispatchedStatus()
            "Delivered" -> OrderStatus.DeliveredStatus()
            "Cancelled" -> OrderStatus.CancelledStatus()
            "Invoiced" -> OrderStatus.InvoicedStatus()

            else -> OrderStatus.DefaultStatus(text = name ?: "Default")
        }
    }
}

/*
 * Shows an order status as a text label with a leading icon and a colour. Each OrderStatus
 * subclass supplies its label, colour resource and drawable resource as constructor defaults.
 * fromText turns a label string into a subclass, and setStatus writes the three values into the
 * inflated tag view. The view starts out showing Cancelled, because init renders CANCELLED before
 * any caller sets a status.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elsavo.app.hpuikit.ColorIds
import com.elsavo.app.hpuikit.DrawableIds
import app.ui.binding.TagBinding

class HPOrderStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * First accessed from init through setStatus, so the layout is inflated during construction.
     */
    private val binding: TagBinding by lazy {
        createBinding(
            context,
            this
        )
    }

    private fun createBinding(context: Context, view: HPOrderStatusView) =
        TagBinding.inflate(LayoutInflater.from(context), view, true)

    init {
        setStatus(OrderStatus.CANCELLED())
    }

    fun setStatus(orderStatus: OrderStatus) {
        with(binding) {
            status.apply {
                setText(orderStatus.text)
                // textColor must be a colour resource id, resolved against the context here; a raw
                // ARGB value would fail the resource lookup.
                setTextColor(ContextCompat.getColor(context, orderStatus.textColor))
                // The icon goes at the left with its intrinsic size; the zeros mean no top, right
                // or bottom drawable.
                setCompoundDrawablesWithIntrinsicBounds(orderStatus.iconRes, 0, 0, 0)
            }

        }
    }

    /**
     * Every subclass uses the same text colour. Delivered and Invoiced use the completed icon,
     * Cancelled has its own icon, and the rest use the in-progress icon.
     */
    sealed class OrderStatus(val text: String, @ColorRes val textColor: Int, @DrawableRes val iconRes: Int) {
        class CANCELLED(
            text: String = "Cancelled",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderCancelled
        ) : OrderStatus(text, textColor, iconRes)

        class DELIVERED(
            text: String = "Delivered",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderCompleted
        ) : OrderStatus(text, textColor, iconRes)

        class INITIATED(
            text: String = "Initiated",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderInProgress
        ) : OrderStatus(text, textColor, iconRes)

        class PLACED(
            text: String = "Placed",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderInProgress
        ) : OrderStatus(text, textColor, iconRes)

        class PACKED(
            text: String = "Packed",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderInProgress
        ) : OrderStatus(text, textColor, iconRes)

        class INVOICED(
            text: String = "Invoiced",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderCompleted
        ) : OrderStatus(text, textColor, iconRes)

        class DISPATCHED(
            text: String = "Dispatched",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderInProgress
        ) : OrderStatus(text, textColor, iconRes)

        class DEFAULT(
            text: String = "Default",
            textColor: Int = ColorIds.orderStatusText,
            iconRes: Int = DrawableIds.orderInProgress
        ) : OrderStatus(text, textColor, iconRes)
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other text becomes DEFAULT and keeps its own
         * label: "Returned" or "delivered" is shown as written with the in-progress icon, and null
         * shows "Default".
         */
        fun fromText(text: String?): OrderStatus {
            return when (text) {
                "Cancelled" -> OrderStatus.CANCELLED()
                "Delivered" -> OrderStatus.DELIVERED()
                "Initiated" -> OrderStatus.INITIATED()
                "Placed" -> OrderStatus.PLACED()
                "Packed" -> OrderStatus.PACKED()
                "Invoiced" -> OrderStatus.INVOICED()
                "Dispatched" -> OrderStatus.DISPATCHED()
                else -> OrderStatus.DEFAULT(text ?: "Default")
            }
        }
    }

}

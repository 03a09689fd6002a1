/*
 * Each builder call forwards to one wrapped Tooltip.Builder and returns this wrapper, so call
 * chains stay in the kit's types. show wraps the inner popup again before returning it. Tooltip
 * settings that have no call here, such as showArrow, the outside-touch flag and the icon-to-text
 * gap, keep Tooltip's defaults.
 */
package com.elsavo.app.hpuikit.organism

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/**
 * The kit's tooltip under the names of the pin code dialogs (the delivery slot's and the kit's
 * HPPincodePopup): each setting hands on to Tooltip, which draws and places it.
 */
object HPTooltip {

    /**
     * Each constant carries its Tooltip counterpart, which arrowAlignment passes on.
     */
    enum class ArrowAlignment(internal val alignment: Tooltip.Alignment) {
        START(Tooltip.Alignment.START), CENTER(Tooltip.Alignment.CENTER), END(Tooltip.Alignment.END)
    }

    /**
     * Each constant carries its Tooltip counterpart, which position passes on.
     */
    enum class Position(internal val position: Tooltip.Position) {
        LEFT(Tooltip.Position.LEFT), RIGHT(Tooltip.Position.RIGHT), TOP(Tooltip.Position.TOP), BOTTOM(Tooltip.Position.BOTTOM)
    }

    /** A tooltip that is showing (or was asked to show). */
    class Popup internal constructor(private val popup: Tooltip.Popup) {
        /**
         * Forwards to Tooltip.Popup, which does nothing once the window is no longer showing.
         */
        fun dismiss() = popup.dismiss()
    }

    /** A new builder for the anchor, kept inside the container's bounds. */
    fun create(activity: Activity, container: ViewGroup, anchor: View): Builder =
        Builder(Tooltip.builder(activity, container, anchor))

    class Builder internal constructor(private val builder: Tooltip.Builder) {
        fun dismissOnClick(dismiss: Boolean) = apply { builder.dismissOnClick(dismiss) }
        // The delay is in milliseconds and starts when show runs; passing false leaves the tooltip
        // up until it is dismissed.
        fun autoDismiss(dismiss: Boolean, delayMs: Long) = apply { builder.autoDismiss(dismiss, delayMs) }
        fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { builder.padding(left, top, right, bottom) }
        fun cornerRadius(radius: Int) = apply { builder.cornerRadius(radius) }
        fun arrowHeight(height: Int) = apply { builder.arrowHeight(height) }
        fun arrowWidth(width: Int) = apply { builder.arrowWidth(width) }
        fun margin(margin: Int) = apply { builder.margin(margin) }
        fun border(color: Int, width: Float) = apply { builder.border(color, width) }
        fun arrowAlignment(alignment: ArrowAlignment) = apply { builder.alignment(alignment.alignment) }
        fun backgroundColor(color: Int) = apply { builder.backgroundColor(color) }
        fun textColor(color: Int) = apply { builder.textColor(color) }
        fun textSize(unit: Int, size: Float) = apply { builder.textSize(unit, size) }
        fun typeface(typeface: Typeface?) = apply { builder.typeface(typeface) }
        fun position(position: Position) = apply { builder.position(position.position) }
        fun icon(icon: Drawable?) = apply { builder.icon(icon) }
        fun showIcon(show: Boolean) = apply { builder.showIcon(show) }
        // Named withShadow here, but it sets Tooltip's shadow, which gives the window a fixed
        // elevation.
        fun withShadow(shadow: Boolean) = apply { builder.setShadow(shadow) }
        fun text(text: CharSequence?) = apply { builder.text(text) }
        // The tooltip shows at once. If the activity is finishing, it never appears and the
        // returned Popup's dismiss does nothing.
        fun show(): Popup = Popup(builder.show())
    }
}

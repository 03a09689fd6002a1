/*
 * Adds checked-state tinting to a SwitchCompat: every constructor first reads four colors (thumb
 * and track, checked and unchecked) from the view's styled attributes, falling back to
 * AtomDefaults, and then turns them into two-state tint lists on the thumb and track drawables.
 * Reading must come before applying, because applyColorStates only uses the values stored in the
 * color fields. Colors are fixed once construction ends, since nothing else rewrites or re-applies
 * them.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.init.AtomicLibInit

class ZSwitch : SwitchCompat {

    constructor(context: Context) : super(context) {
        readColorAttributes(context, null)
        applyColorStates()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readColorAttributes(context, attrs)
        applyColorStates()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readColorAttributes(context, attrs)
        applyColorStates()
    }

    private var thumbCheckedColor = 0
    private var thumbUncheckedColor = 0
    private var trackCheckedColor = 0
    private var trackUncheckedColor = 0

    private fun readColorAttributes(context: Context, attrs: AttributeSet?) {
        // With a null AttributeSet nothing is found, so every getColor below returns its
        // ContextCompat default.
        val ta = context.obtainStyledAttributes(attrs, AtomStyleable.zSwitchAttrs)
        thumbCheckedColor = ta.getColor(AtomStyleable.zSwitchThumbCheckedColor, ContextCompat.getColor(context, AtomDefaults.defaultThumbCheckedColor))
        thumbUncheckedColor = ta.getColor(AtomStyleable.zSwitchThumbUncheckedColor, ContextCompat.getColor(context, AtomDefaults.defaultThumbUncheckedColor))
        // Both track colors share one default, so the track looks the same checked or unchecked
        // unless XML sets one of them.
        trackCheckedColor = ta.getColor(AtomStyleable.zSwitchTrackCheckedColor, ContextCompat.getColor(context, AtomDefaults.defaultTrackColor))
        trackUncheckedColor = ta.getColor(AtomStyleable.zSwitchTrackUncheckedColor, ContextCompat.getColor(context, AtomDefaults.defaultTrackColor))
        // The TypedArray is recycled only after all four colors are copied into fields.
        ta.recycle()
    }

    private fun applyColorStates() {
        // The unchecked spec comes first and pairs with index 0 of each color array; an unchecked
        // switch matches only the negated state_checked entry.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val thumbColors = intArrayOf(thumbUncheckedColor, thumbCheckedColor)
        val trackColors = intArrayOf(trackUncheckedColor, trackCheckedColor)
        // Any exception while wrapping or tinting is passed to AtomicLibInit.logException instead
        // of being thrown, so construction goes on with untinted drawables.
        try {
            DrawableCompat.setTintList(DrawableCompat.wrap(thumbDrawable), ColorStateList(states, thumbColors))
            DrawableCompat.setTintList(DrawableCompat.wrap(trackDrawable), ColorStateList(states, trackColors))
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }
}

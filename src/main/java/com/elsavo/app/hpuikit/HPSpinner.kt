package com.elsavo.app.hpuikit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that also reports reselecting the current position to OnItemSelectedListener, which the
 * base Spinner skips.
 */
class HPSpinner : AppCompatSpinner {
    override fun setSelection(position: Int, animate: Boolean) {
        // Compared before super runs, because super updates the selected position.
        val sameSelected = position == getSelectedItemPosition()
        super.setSelection(position, animate)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now

            onItemSelectedListener?.onItemSelected(
                this, selectedView,
                position, selectedItemId
            )
        }
    }

    /**
     * Same reselection handling for the overload without animation.
     */
    override fun setSelection(position: Int) {
        val sameSelected = position == getSelectedItemPosition()
        super.setSelection(position)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now

            onItemSelectedListener?.onItemSelected(
                this, selectedView,
                position, selectedItemId
            )
        }
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs, defStyle
    ) {
    }
}

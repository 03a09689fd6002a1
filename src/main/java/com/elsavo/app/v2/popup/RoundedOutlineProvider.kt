package com.elsavo.app.v2.popup

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    /**
     * A null outline is ignored; with a non-null outline, a null view throws.
     */
    override fun getOutline(
        view: View?,
        outline: Outline?
    ) {
        if (outline != null) {
            // The rect extends below the view so only the top corners appear rounded
            outline.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }
}

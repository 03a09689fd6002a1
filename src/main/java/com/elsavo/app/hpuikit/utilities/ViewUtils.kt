package com.elsavo.app.hpuikit.utilities

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The kit's view helpers that the carousel calls through an object. */
object ViewUtils {

    /** VISIBLE for true, GONE for false or null. */
    @JvmStatic
    fun getVisibility(visible: Boolean?): Int = toVisibility(visible)

    /** A rounded background of one colour, with a border when its colour and width are given. */
    @JvmStatic
    fun setBackgroundWithBorder(view: View, bgColor: Int, radius: Float, borderColor: Int?, borderWidth: Int?) =
        ViewUtils2.setRoundedBackground(view, bgColor, radius, borderColor, borderWidth ?: 0)
}

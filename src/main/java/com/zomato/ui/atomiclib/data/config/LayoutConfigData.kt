/*
 * Margins, paddings, gravities and size for a view, each defaulting to
 * AtomicConstants.DEFAULT_SPACING, Gravity.START or WRAP_CONTENT.
 */
package com.zomato.ui.atomiclib.data.config

import android.view.Gravity
import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.AtomicConstants
import java.io.Serializable

data class LayoutConfigData(
        @Expose
        var marginTop: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var marginBottom: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var marginStart: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var marginEnd: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var paddingTop: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var paddingBottom: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var paddingStart: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        var paddingEnd: Int = AtomicConstants.DEFAULT_SPACING,

        @Expose
        val layoutGravity: Int = Gravity.START,

        @Expose
        val gravity: Int = Gravity.START,

        /** Layout sizes, as ViewGroup.LayoutParams values. */
        @Expose
        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,

        @Expose
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : Serializable {
    companion object {
        /**
         * A single shared instance whose var fields can be changed, so changing it affects every
         * user; use copy() for per-view values.
         */
        val DEFAULT = LayoutConfigData()
    }
}

/*
 * Builds the material text input layout on a context wrapped in a fixed theme, then sets a fixed
 * grey hint colour.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import app.melneren.AnimationStyles

import com.google.android.material.textfield.TextInputLayout

open class HPTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(ContextThemeWrapper(context, AnimationStyles.textInputLayoutTheme), attrs) {

    init {
        // A single empty state set matches every state, so the hint stays this grey whether
        // focused or not.
        val states = arrayOf(
            intArrayOf(), // default
        )
        val colors = intArrayOf(Color.parseColor("#696969"))
        hintTextColor = ColorStateList(states, colors)
    }
}

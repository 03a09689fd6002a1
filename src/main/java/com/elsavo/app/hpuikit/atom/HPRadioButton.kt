/*
 * Subclasses BaseRadioButton unchanged; @JvmOverloads gives the usual view constructors, with
 * StyleAttrs.radioButtonStyle as default style attribute.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet

import radiobutton.BaseRadioButton

import uiattrs.StyleAttrs

class HPRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleAttrs.radioButtonStyle
) : BaseRadioButton(context, attrs, defStyleAttr)

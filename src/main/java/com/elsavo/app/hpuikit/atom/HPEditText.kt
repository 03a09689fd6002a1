/*
 * Subclasses AppCompatEditText unchanged; @JvmOverloads gives the usual view constructors,
 * defaulting the style attribute to editTextStyle.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class HPEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)

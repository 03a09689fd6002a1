/*
 * Subclasses AppCompatImageView unchanged; @JvmOverloads gives one-, two- and three-argument
 * constructors with no default style.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class HPImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)

/*
 * Subclasses BaseCircleImageView unchanged; @JvmOverloads provides the one-, two- and
 * three-argument view constructors.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet

import imageview.BaseCircleImageView

class HPCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCircleImageView(context, attrs, defStyleAttr)

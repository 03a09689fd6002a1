package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scroll view of the kit's slot and pincode popups. Its bindings and layouts only hold it as
 * a scroll container, so it scrolls as a NestedScrollView does.
 */
class HPStickyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)

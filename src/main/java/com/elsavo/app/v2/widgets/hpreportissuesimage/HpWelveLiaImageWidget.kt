package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.content.Context
import android.util.AttributeSet

/**
 * View type 87 of HPWidgetAdapter: shows HPWelveLiaImageWidgetConfig's url.
 */
class HpWelveLiaImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UrlImageWidget<HPWelveLiaImageWidgetConfig>(context, attrs, defStyleAttr, { it.url })

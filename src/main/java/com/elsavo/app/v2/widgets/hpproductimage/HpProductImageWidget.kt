package com.elsavo.app.v2.widgets.hpproductimage

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpreportissuesimage.UrlImageWidget

/**
 * View type 104 of HPWidgetAdapter: shows HPProductImageWidgetConfig's url.
 */
class HpProductImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UrlImageWidget<HPProductImageWidgetConfig>(context, attrs, defStyleAttr, { it.url })

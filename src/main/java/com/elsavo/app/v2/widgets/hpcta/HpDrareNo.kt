package com.elsavo.app.v2.widgets.hpcta

import android.content.Context
import android.util.AttributeSet

/**
 * View type 103 of HPWidgetAdapter: shows HPCTAWidgetConfig's cta.imageText, cta.text, cta.title.
 */
class HpDrareNo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CtaImageTextWidget<HPCTAWidgetConfig>(context, attrs, defStyleAttr, { it.cta })

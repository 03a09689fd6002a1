package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpcta.CtaImageTextWidget

/**
 * View type 101 of HPWidgetAdapter: shows HPHorizontalProductDorvoVelConfig's cta.imageText, cta.text, cta.title.
 */
class HpHorizontalProductDorvoVel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CtaImageTextWidget<HPHorizontalProductDorvoVelConfig>(context, attrs, defStyleAttr, { it.cta })

package com.elsavo.app.v2.widgets.hphomecategory

import android.content.Context
import android.util.AttributeSet

/**
 * View type 135 of HPWidgetAdapter: shows HPHomeTalreTixConfig's category.iconPath, category.name, category.reOrderHeading.
 */
class HpHomeTalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CategoryImageTextWidget<HPHomeTalreTixConfig>(context, attrs, defStyleAttr, { it.category })

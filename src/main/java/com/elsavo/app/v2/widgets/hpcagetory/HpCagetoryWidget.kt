package com.elsavo.app.v2.widgets.hpcagetory

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hphomecategory.CategoryImageTextWidget

/**
 * View type 2 of HPWidgetAdapter: shows HPTalreTixConfig's category.iconPath, category.name, category.reOrderHeading.
 */
class HpCagetoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CategoryImageTextWidget<HPTalreTixConfig>(context, attrs, defStyleAttr, { it.category })

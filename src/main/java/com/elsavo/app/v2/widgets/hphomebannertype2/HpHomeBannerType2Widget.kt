package com.elsavo.app.v2.widgets.hphomebannertype2

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hphomebannertype1.HomeBannerImageTextWidget

/**
 * View type 112 of HPWidgetAdapter: shows HPHomeBannerType2WidgetConfig's homeBanner.header.mediaUrl, homeBanner.body.title, homeBanner.body.subtitle, homeBanner.body.primaryText.
 */
class HpHomeBannerType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeBannerImageTextWidget<HPHomeBannerType2WidgetConfig>(context, attrs, defStyleAttr, { it.homeBanner })

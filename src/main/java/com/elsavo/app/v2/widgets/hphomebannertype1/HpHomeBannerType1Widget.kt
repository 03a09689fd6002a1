package com.elsavo.app.v2.widgets.hphomebannertype1

import android.content.Context
import android.util.AttributeSet

/**
 * View type 111 of HPWidgetAdapter: shows HPHomeBannerType1WidgetConfig's homeBanner.header.mediaUrl, homeBanner.body.title, homeBanner.body.subtitle, homeBanner.body.primaryText.
 */
class HpHomeBannerType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HomeBannerImageTextWidget<HPHomeBannerType1WidgetConfig>(context, attrs, defStyleAttr, { it.homeBanner })

package com.elsavo.app.v2.widgets.hpdismissbanner

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpdynamicbanner.DynamicBannerImageTextWidget

/**
 * View type 142 of HPWidgetAdapter: shows HPDismissBannerWidgetConfig's banner.backgroundImageURL, banner.subHeading, banner.heading, banner.subText.
 */
class HpDismissBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DynamicBannerImageTextWidget<HPDismissBannerWidgetConfig>(context, attrs, defStyleAttr, { it.banner })

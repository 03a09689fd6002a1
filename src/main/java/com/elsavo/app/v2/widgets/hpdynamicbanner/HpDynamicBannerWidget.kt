package com.elsavo.app.v2.widgets.hpdynamicbanner

import android.content.Context
import android.util.AttributeSet

/**
 * View type 107 of HPWidgetAdapter: shows HPDynamicBannerWidgetConfig's banner.backgroundImageURL, banner.subHeading, banner.heading, banner.subText.
 */
class HpDynamicBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DynamicBannerImageTextWidget<HPDynamicBannerWidgetConfig>(context, attrs, defStyleAttr, { it.banner })

package com.elsavo.app.v2.widgets.hpbanner

import android.content.Context
import android.util.AttributeSet

/**
 * View type 0 of HPWidgetAdapter: shows HPBannerWidgetConfig's banner.imageURL, banner.heading, banner.subHeading, banner.headingV2.text.
 */
class HpBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerImageTextWidget<HPBannerWidgetConfig>(context, attrs, defStyleAttr, { it.banner })

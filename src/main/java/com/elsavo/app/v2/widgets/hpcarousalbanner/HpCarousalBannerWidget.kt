package com.elsavo.app.v2.widgets.hpcarousalbanner

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpbanner.BannerImageTextWidget

/**
 * View type 136 of HPWidgetAdapter: shows HPCarousalBannerWidgetConfig's banner.imageURL, banner.heading, banner.subHeading, banner.headingV2.text.
 */
class HpCarousalBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerImageTextWidget<HPCarousalBannerWidgetConfig>(context, attrs, defStyleAttr, { it.banner })

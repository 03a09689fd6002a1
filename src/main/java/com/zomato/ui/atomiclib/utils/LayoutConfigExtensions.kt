package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/** Pads the view by the config's paddings, which are dimension resources. */
fun View.setLayoutConfig(config: LayoutConfigData?) {
    config ?: return
    val res = resources
    setPaddingRelative(
        res.getDimensionPixelSize(config.paddingStart),
        res.getDimensionPixelSize(config.paddingTop),
        res.getDimensionPixelSize(config.paddingEnd),
        res.getDimensionPixelSize(config.paddingBottom)
    )
}

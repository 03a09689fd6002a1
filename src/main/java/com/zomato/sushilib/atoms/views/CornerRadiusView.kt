package com.zomato.sushilib.atoms.views

import android.view.View
import com.zomato.sushilib.utils.view.SushiViewOutlineProvider

/**
 * A view whose corners are rounded through its outline: setting [cornerRadius] puts a
 * [SushiViewOutlineProvider] on the view (or sets the radius of the one it has) and clips to it.
 */
interface CornerRadiusView {

    var cornerRadius: Float
        get() = ((this as View).outlineProvider as? SushiViewOutlineProvider)?.radius ?: 0f
        set(value) {
            val view = this as View
            val provider = view.outlineProvider as? SushiViewOutlineProvider
                ?: SushiViewOutlineProvider().also { view.outlineProvider = it }
            provider.radius = value
            view.clipToOutline = value > 0
            view.invalidateOutline()
        }
}

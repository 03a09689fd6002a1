/*
 * Provides holders for V2RestaurantCardDataType9 items. Each holder wraps a fresh
 * V2RestaurantCardType9View, which takes no config.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardType9View

class ZV2RestaurantCardViewRendererType9 : BaseViewRenderer<V2RestaurantCardDataType9>(V2RestaurantCardDataType9::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2RestaurantCardDataType9> {
        val view = V2RestaurantCardType9View(parent.context)
        // The view is built in code, so its params are set here: width matches the parent and
        // height wraps content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view, view)
    }

}

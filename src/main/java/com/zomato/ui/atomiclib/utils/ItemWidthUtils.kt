package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

/** Sizes a list's item views to a share of the screen's width. */
object ItemWidthUtils {

    /**
     * A renderer's default view width fills the list; any other takes the screen's width divided
     * by the items per screen that the float dimension gives.
     */
    @JvmStatic
    fun setItemWidth(view: View, itemsPerScreenDimen: Int, viewWidth: Int) {
        val width = if (viewWidth == BindingViewRenderer.DEFAULT_VIEW_WIDTH) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (ViewUtils2.getScreenWidth(view.context) / ResourceUtils.getFloatDimen(view.context, itemsPerScreenDimen)).toInt()
        }
        view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

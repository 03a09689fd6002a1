package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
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

    /**
     * The width in pixels of one item of a row that spans the list (the outer list's width once it
     * is laid out, else the screen's) less the page's side spacing at both ends: the row holds
     * imageSnippetLayoutConfig items (a rail's items per screen) where it is given, else
     * numberOfColumns.
     */
    @JvmStatic
    fun getItemWidth(
        context: Context,
        numberOfColumns: Int,
        imageSnippetLayoutConfig: Float? = null,
        baseImageSnippetType6: Any? = null,
        outerRecyclerView: RecyclerView? = null
    ): Int {
        val listWidth = outerRecyclerView?.width?.takeIf { it > 0 } ?: ViewUtils2.getScreenWidth(context)
        val pageSide = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        val itemsInRow = imageSnippetLayoutConfig?.takeIf { it > 0f } ?: numberOfColumns.coerceAtLeast(1).toFloat()
        return ((listWidth - 2 * pageSide) / itemsInRow).toInt()
    }
}

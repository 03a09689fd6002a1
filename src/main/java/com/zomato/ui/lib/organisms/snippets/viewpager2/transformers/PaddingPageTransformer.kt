/*
 * Applies one fixed padding to every page a ViewPager2 lays out, with each side given in dp and
 * converted to pixels against the page's own context each time a page is transformed. The position
 * argument is ignored, so all pages get the same padding whatever their scroll offset.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class PaddingPageTransformer constructor(
    private val pageLeftPadding: Int? = null,
    private val pageTopPadding: Int? = null,
    private val pageRightPadding: Int? = null,
    private val pageBottomPadding: Int? = null
) : ViewPager2.PageTransformer {

    /**
     * Uses one value for all four sides, and a null value leaves every side at zero padding.
     */
    constructor(padding: Int? = null): this(
        pageLeftPadding = padding,
        pageTopPadding = padding,
        pageRightPadding = padding,
        pageBottomPadding = padding,
    )

    /**
     * Runs for each page on every scroll step. A side left null becomes 0 px, and converted values
     * are truncated by toInt, so 2.7 px becomes 2.
     */
    override fun transformPage(page: View, position: Float) {
        val paddingLeft =
            pageLeftPadding?.let {
                ViewUtils2.dpToPx(
                    context = page.context,
                    dp = pageLeftPadding.toFloat()
                ).toInt()
            } ?: 0

        val paddingTop =
            pageTopPadding?.let {
                ViewUtils2.dpToPx(
                    context = page.context,
                    dp = pageTopPadding.toFloat()
                ).toInt()
            } ?: 0

        val paddingRight =
            pageRightPadding?.let {
                ViewUtils2.dpToPx(
                    context = page.context,
                    dp = pageRightPadding.toFloat()
                ).toInt()
            } ?: 0

        val paddingBottom =
            pageBottomPadding?.let {
                ViewUtils2.dpToPx(
                    context = page.context,
                    dp = pageBottomPadding.toFloat()
                ).toInt()
            } ?: 0

        page.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom,
        )
    }
}

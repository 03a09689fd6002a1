package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.view.View

/**
 * The type 36 image-text card. A rail of these cards lines them up: every card shows its fourth
 * subtitle row and its rating row when any card of the rail has one.
 */
class ZImageTextSnippetType36 private constructor() {

    companion object {
        /** VISIBLE when some card of the list has a fourth subtitle text, else GONE. */
        fun getSubTitle4Visibility(items: List<*>?): Int {
            val anyHasSubtitle4 = items?.any {
                !(it as? ImageTextSnippetDataType36)?.bottomContainer?.getSubtitle4Data()?.text.isNullOrEmpty()
            } ?: false
            return if (anyHasSubtitle4) View.VISIBLE else View.GONE
        }

        /** True when some card of the list has a rating. */
        fun shouldShowRatingView(items: List<*>?): Boolean =
            items?.any { (it as? ImageTextSnippetDataType36)?.bottomContainer?.getRatingData() != null } ?: false
    }
}

package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig

/**
 * A section of snippets that its loadMoreConfig can extend with more of them. It is shown as a
 * nested list (HorizontalListVR renders NestedListData), its title as the list's title; while
 * showShimmer is set its items are still loading.
 */
class LoadMoreSectionData(
    items: List<RecyclerItemData>? = null,
    bgColor: ColorData? = null,
    title: TextData? = null,
    val checkSuffixVisibility: Boolean? = null,
    spanCount: Int = 1,
    id: String? = null,
    val loadMoreConfig: LoadMoreConfig? = null,
    val showShimmer: Boolean = false,
    topRadius: Float? = null,
    bottomRadius: Float? = null,
) : NestedListData(items) {

    /** The section's place on its page. */
    var position: Int = 0

    init {
        this.bgColor = bgColor
        this.titleData = title
        this.spanCount = spanCount
        this.id = id
        this.topRadius = topRadius
        this.bottomRadius = bottomRadius
    }
}

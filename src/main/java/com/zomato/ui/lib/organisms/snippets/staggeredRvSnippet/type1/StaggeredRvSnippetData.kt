package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A staggered rail: its items in groups of a section each, the scroll speeds and the position it
 * starts at (the middle of a long range, so that it scrolls both ways).
 */
class StaggeredRvSnippetData(
    val items: List<List<RecyclerItemData?>>? = null,
    val bgColor: ColorData? = null,
    val spanCount: Int = 1,
    val horizontalScrollSpeedRatio: Float? = null,
    val maxHorizontalScrollSpeed: Float? = null,
    val initialScrollPosition: Int = 0
) : BaseSnippetData(), RecyclerItemData

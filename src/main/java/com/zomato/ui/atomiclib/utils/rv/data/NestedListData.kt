package com.zomato.ui.atomiclib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * A list item that holds a row of snippets of its own, shown by HorizontalListVR as a horizontal
 * rail (or as a grid when horizontalList is false).
 */
open class NestedListData(
    snippetList: List<RecyclerItemData>? = null
) : NestedSnippetContainer, UniversalRvData, Identifiable, BackgroundColorable, SpacingProvider {

    var items: MutableList<RecyclerItemData>? = snippetList?.toMutableList()

    override var id: String? = null
    override var bgColor: ColorData? = null
    override var spacingConfiguration: SpacingConfiguration? = null

    var horizontalList: Boolean = true
    var bottomRadius: Float? = null

    /** The rail's snap behaviour; null scrolls freely. */
    var snapHelper: SnapHelper? = null

    var needsScrollListener: Boolean = false
    var isScrollListenerAttached: Boolean = false
    var isImpressionSent: Boolean = false

    // How HorizontalListViewHolder draws the rail: its title row, bottom tag, background, layout
    // manager (a grid unless staggered or flexbox), spacing, scroll and paging.
    var titleData: TextData? = null
    var subtitleData: TextData? = null
    var shouldShowTitle: Boolean? = null
    var imageData: ImageData? = null
    var bottomTagData: TagData? = null
    var bgGradient: GradientColorData? = null
    var bgConfig: SnippetBackgroundConfigData? = null
    var bgColorHex: String? = null
    var borderGradientConfig: SnippetBorderGradientConfigData? = null
    var topRadius: Float? = null
    var layoutConfig: LayoutConfigData? = null
    var clipChildren: Boolean = false
    var clipToPadding: Boolean = true
    var isStaggeredLayout: Boolean = false
    var isFlexboxLayout: Boolean = false
    var spanCount: Int = 1
    var spaceFirstItem: Boolean? = null
    var isFirstItemSpacingEnabled: Boolean = true
    var itemDecoration: ItemSpacingDecoration? = null
    var shouldAddItemDecoration: Boolean? = null
    var itemDecorationAdded: Boolean? = null
    var itemAnimationType: String? = null
    var isOverScrollEnabled: Boolean = false
    var nestedScrollEnabled: Boolean = true
    var pagingConfig: PagingConfig? = null
    var scrollData: RecyclerViewScrollData = RecyclerViewScrollData()
    var dataSource: Any? = null
    var accessibilityRole: Int? = null
    var accessibilityHeading: Boolean = false
    var contentDescription: AccessibilityVoiceOverData? = null

    override fun getNestedItems(): List<RecyclerItemData>? = items

    fun getHorizontalListItems(): List<RecyclerItemData>? = items

    /** Asked for by the header page's curator, which gives every rail a divider; no view draws one yet. */
    var hasDivider: Boolean = false

    fun setShowDivider(show: Boolean) {
        hasDivider = show
    }
}

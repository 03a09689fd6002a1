/*
 * Holds the state for a horizontally scrolling list of nested items drawn over background layouts,
 * along with its header text, image, colours, corners, border, paging and load-more settings. It
 * stores values and computes nothing. Interface members are satisfied by overriding constructor
 * properties, except nested items and id, which are mapped to stored fields.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * It is an open class rather than a data class and overrides no equality, so two instances are
 * equal only when they are the same object. Each instance gets its own fresh scroll data and
 * layout config unless the caller passes them. Position defaults to Int.MIN_VALUE, which can never
 * equal a real non-negative index.
 */
open class HorizontalOverlayRvData(
    open var firstBgLayout: BGLayoutModel? = null,
    open var secondBgLayout: BGLayoutModel? = null,
    var items: List<RecyclerItemData>? = null,
    override var bgColor: ColorData? = null,
    var label: String? = null,
    var position: Int = Int.MIN_VALUE,
    val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override var gradientColorData: GradientColorData? = null,
    private val itemId: String? = null,
    open val layoutConfig: LayoutConfigData = LayoutConfigData(),
    var visibleCards: Float? = null,
    open var cardLimit: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    private val spacing: Int? = null,
    override var shouldRemoveOffset: Boolean? = null,
    override var border: Border? = null,
    var loadMoreConfig: LoadMoreConfig? = null,
    override var subtitleData: TextData? = null,
    override var titleData: TextData? = null,
    override var imageData: ImageData? = null,
    open var enabled: Boolean? = null
) : RecyclerItemData, NestedSnippetContainer, BackgroundColorable,
    DataProvider, Identifiable, OffsetRemovable,
    DataSerializable, RvInteractiveItem, ContentHolder,
    SerializableDataMarker, BorderConfig, BackgroundStyled {

    /**
     * Returns the same list stored in items, so a null items value reports no nested items, and
     * replacing items changes what callers read next.
     */
    override fun getNestedItems(): List<RecyclerItemData>? = items

    /**
     * Read-only view of the private constructor value itemId, which cannot be changed after
     * construction.
     */
    override val id: String?
        get() = itemId
    /**
     * Declared in the body, not the constructor, so it starts as null and can only be set after
     * the object is built.
     */
    open var pagingConfig: PagingConfig? = null
}

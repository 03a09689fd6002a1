/*
 * Holds the settings and runtime state for one gallery row in a recycler list: its items, layout,
 * margin, scroll and stack flags, page transformer, and corner radii and border. Constructor
 * values describe the gallery. The body fields currentPosition, selectedIndex and
 * stackedHelperData are mutable state kept on the same object. Because the class is Serializable,
 * that state is carried along with the configuration.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

open class BaseGalleryData(
    open val items: List<BaseGalleryItemData>? = null,
    open val layoutData: LayoutData? = null,
    open val margin: MarginConfigData? = null,
    open var scrollable: Boolean = true,
    open val stackLayout: Boolean = false,
    val animated: Boolean = false,
    private val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    open val pageTransformer: PageTransformerData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var border: Border? = null
): RecyclerItemData, DataSerializable, VideoPlayable, SerializableDataMarker, HeightProvider, Serializable, RvInteractiveItem, BorderConfig {
    /**
     * The reported height is always 0 and is not computed from the items.
     */
    override val height: Int = 0
    /**
     * Not a constructor parameter, so it starts at 0 and callers update it after creation.
     */
    var currentPosition: Int = 0
    /**
     * Each gallery instance gets its own new helper, so stacked-layout flags are never shared
     * between galleries.
     */
    val stackedHelperData: BaseGalleryLayoutTypeStackedHelperData = BaseGalleryLayoutTypeStackedHelperData()
    /**
     * Stays null until a caller assigns a selection.
     */
    var selectedIndex: Int? = null
}

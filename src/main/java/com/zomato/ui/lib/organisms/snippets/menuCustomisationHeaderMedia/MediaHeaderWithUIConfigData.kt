/*
 * Holds the data for one header-media row in a recycler list: media with its details, a tag-style
 * UI config, optional icons, size and autoplay flag. Every field may be null; expanded is the only
 * mutable field and starts false.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.MediaDetailsData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.media.Media

import java.util.ArrayList

class MediaHeaderWithUIConfigData(
    val id: String? = null,
    val media: Media? = null,
    val mediaDetails: MediaDetailsData? = null,
    val uiConfig: TagData? = null,
    val icons: ArrayList<IconData>? = null,
    val width: Int? = null,
    val height: Int? = null,
    val autoPlay: Boolean? = null,
    private val position: Int? = null,
    var expanded: Boolean? = false
) : BaseSnippetData(), RecyclerItemData

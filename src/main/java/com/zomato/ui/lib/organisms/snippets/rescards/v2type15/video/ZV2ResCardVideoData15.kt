/*
 * Holds the data for a video variant of the type 15 restaurant card: an optional network video
 * plus title, subtitle, images, colours and footer that override members of ZV2ResCardData15. The
 * fields are mutable and start null, and secondaryImageData and autoPlay are private, so outside
 * code can read them only through their getter functions.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

/**
 * videoData is the only constructor parameter and is read-only; every other field starts as null,
 * except layoutConfigData, which starts as a fresh LayoutConfigData.
 */
class ZV2ResCardVideoData15(
    val videoData: NetworkVideoData? = null
) :
    ZV2ResCardData15(),
    Serializable,
    ResCardSnippetItem,
    RecyclerItemData,
    SerializableDataMarker,
    ResCardSnippetData,
    DataSerializable {

    override var title: TextData? = null

    override var subtitle: TextData? = null

    override var imageData: ImageData? = null

    private var secondaryImageData: ImageData? = null

    override var borderColor: ColorData? = null

    override var bgColor: ColorData? = null

    override var footerText: TextData2? = null

    /**
     * Nullable, so callers of getAutoPlay must treat null separately from false.
     */
    private var autoPlay: Boolean? = null

    private var layoutConfigData: LayoutConfigData = LayoutConfigData()

    fun getAutoPlay(): Boolean? = autoPlay

    /**
     * The key is ignored: every key gets the same getToggleButtonData(key) result.
     */
    fun getToggleButtonDataFor(key: String?): ToggleButtonData? = getToggleButtonData(key)

    /**
     * Exposes the private secondaryImageData read-only; this class has no setter for it.
     */
    fun getSecondaryImageData(): ImageData? = secondaryImageData







}

/*
 * Video variant of the type-11 res card data: it adds an optional network video to the shared
 * ZV2ResCardData11 base. It meets the snippet interfaces by routing each overridden property to a
 * private backing field. Reads and writes of title, description, imageData, overlayImage, bgColor,
 * borderColor and extraText go straight to those fields, so whatever is set through the interface
 * is what a later get returns.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11

import java.io.Serializable

class ZV2ResCardVideoData11 (
    val videoData: NetworkVideoData? = null,
): ZV2ResCardData11(), Serializable, RecyclerItemData, SerializableDataMarker,
    ResCardSnippetData, VerticalSubtitlesProvider, DataSerializable{
    /**
     * Nullable, so null means the selection state has never been set.
     */
    override var selected: Boolean? = null
    private var titleData: TextData? = null
    private var subtitleData: TextData? = null
    private var imageData5: ImageData? = null
    private var secondaryImageData: ImageData? = null
    private var borderColor2: ColorData? = null
    private var bgColor3: ColorData? = null
    private var footerTextData: TextData? = null

    private var layoutConfig6 = LayoutConfigData()

    /**
     * The key argument is ignored, and every call returns the same toggleButton from the base
     * class.
     */
    override fun getRightButton(key: String?) = toggleButton

    /**
     * overlayImage is backed by secondaryImageData, so a value set here is read back only as the
     * overlay.
     */
    override var overlayImage: ImageData?
        get() = secondaryImageData
        set(value) {
            secondaryImageData = value
        }
    override var bgColor: ColorData?
        get() = bgColor3
        set(value) {
            bgColor3 = value
        }
    override var borderColor: ColorData?
        get() = borderColor2
        set(value) {
            borderColor2 = value
        }
    override var imageData: ImageData?
        get() = imageData5
        set(value) {
            imageData5 = value
        }

    override var extraText: TextData?
        get() = footerTextData
        set(value) {
            footerTextData = value
        }

    override var title: TextData?
        get() = titleData
        set(value) {
            titleData = value
        }

    override var description: TextData?
        get() = subtitleData
        set(value) {
            subtitleData = value
        }

}

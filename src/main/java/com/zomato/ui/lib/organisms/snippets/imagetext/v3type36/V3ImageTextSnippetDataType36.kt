/*
 * Holds the data for one snippet whose right-side title, right-side image and background colour
 * come from the JSON keys right_title, right_image and bg_color. The title and image are kept
 * private and are exposed only through the titleData and imageData interface properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Gson fills these constructor properties from the serialized names, and each stays null when its
 * key is absent.
 */
class V3ImageTextSnippetDataType36(
    @Expose @SerializedName("right_title") private val rightTitleData: TextData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), RvHelperMarker, BackgroundColorable, ContentHolder, TitleProvider,
    RecyclerItemData {

    /**
     * Returns the right_image value, so code that only sees ContentHolder gets the image without
     * knowing the JSON key.
     */
    override val imageData: ImageData?
        get() = rightImageData

    /**
     * Returns the right_title value under the TitleProvider name, and is null when right_title is
     * missing.
     */
    override val titleData: TextData?
        get() = rightTitleData
}

/*
 * Type-1 snackbar payload: adds an image parsed from "image" and a private offer-tag flag to the
 * shared base fields, and also acts as a content and secondary-actions holder.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType1(
    @SerializedName("show_offer_tag")
    @Expose
    private var showOfferTag: Boolean? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    override val tagData: TagData? = null,
    private var layoutConfigData: LayoutConfigData? = null
) : BaseSnackbarData(), SecondaryActionsHolder, ContentHolder {
    /**
     * Naming BaseSnackbarData in the super call makes the title parsed into the base class the
     * value returned, rather than any other inherited implementation.
     */
    override val titleData: TextData?
        get() = super<BaseSnackbarData>.titleData

    override val subtitleData: TextData?
        get() = super<BaseSnackbarData>.subtitleData
}

/*
 * Holds the content of an image-text snippet: title, subtitle, image, a prefix icon, a list of
 * tags, a click action and a button, each tied to a JSON key through Gson's SerializedName. Every
 * constructor parameter has a default of null, so the class can be built from any subset of these
 * fields. Its supertypes let it serve both as a snippet data object and as a recycler list item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * dummyData has no SerializedName or Expose, so it has no JSON key; it is a mutable reference to
 * another instance of this same type, and as a constructor parameter it takes part in equals and
 * hashCode.
 */
data class V2ImageTextSnippetDataType51(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("prefix_icon") @Expose val prefixIcon: IconData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,

    var dummyData: V2ImageTextSnippetDataType51? = null

): BaseSnippetData(),
    BackgroundStyled,
    ContentHolder,
    RecyclerItemData,
    RvHelperMarker

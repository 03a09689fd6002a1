/*
 * Describes one item selection row in a chat list, parsed from a JSON response by Gson: a left and
 * a placeholder image, up to three text lines, bottom text and tag, background colour, separator
 * and an optional stepper. Implementing RecyclerItemData and Identifiable lets the row sit in a
 * recycler list and be told apart by its id.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ItemSelectionV2SnippetData(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("placeholder_image")
    val placeholderImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("bottom_text")
    val bottomTextData: TextData? = null,
    @Expose
    @SerializedName("stepper")
    val itemSelectionStepperData: ItemSelectionV2SnippetStepperData? = null,
    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    var updatedCount: Int? = null
) : RecyclerItemData, Identifiable

/*
 * Describes one image-and-title snippet as a data holder parsed by Gson. JSON keys such as
 * "image", "image2", "title" and "tag" fill the annotated fields, and the interfaces it implements
 * expose those same values to shared snippet code. Span layout and background colour are mutable
 * and unannotated, so they can be assigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * As a data class, its equality, hashCode and copy cover every constructor property, including the
 * mutable spanLayoutConfig and bgColor, so setting either one changes equals and hashCode. JSON
 * "bg_color" lands in itemBgColor, never in the interface's bgColor.
 */
data class ImageTextSnippetDataType2(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("image2")
    @Expose
    val image2Data: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("bg_color")
    @Expose
    val itemBgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), BackgroundColorProvider, RecyclerItemData, ContentHolder, TitleProvider, SpanSizeProvider

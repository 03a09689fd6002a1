/*
 * Gson model for a section header that carries title and subtitle texts, rating, icon, images,
 * button, tags, pancake view, alignment, background and id. Every field is nullable and defaults
 * to null, so any key missing from the JSON is left empty.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData
import java.io.Serializable

/**
 * The subtitle field is read from either "subtitle" or "subtitle1", but it is always written back
 * as "subtitle". Generated equals, hashCode and copy cover only these constructor properties, so
 * any state inherited from BaseTrackingData is not compared or copied. bgColor is a var because
 * BackgroundColorable expects it to be mutable, while id stays read-only.
 */
data class SectionHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,

    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,

    @SerializedName("pancake")
    @Expose
    val pancakeViewData: PancakeViewData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("suffix_tag")
    @Expose
    val suffixTagData: TagData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null
) : BaseTrackingData(), Serializable, BackgroundColorable, Identifiable

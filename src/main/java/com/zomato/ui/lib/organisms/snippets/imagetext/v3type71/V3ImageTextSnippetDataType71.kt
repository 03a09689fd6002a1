/*
 * Carries the data for a type 71 image-text snippet: title and subtitle texts, a button, a corner
 * radius, background and border colours, and background and top images, all nullable and filled by
 * Gson from the annotated keys. Title, subtitle and id satisfy TitleProvider, SubtitleProvider and
 * Identifiable. No equals is overridden, so two instances are equal only if they are the same
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData

import java.io.Serializable

class V3ImageTextSnippetDataType71(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    override val id : String? = null

    ): Serializable, RvItemData,  TitleProvider, SubtitleProvider, Identifiable

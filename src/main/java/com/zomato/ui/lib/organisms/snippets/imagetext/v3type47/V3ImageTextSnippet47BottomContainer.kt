/*
 * Gson model for the lower block of the type 47 snippet: a title, a subtitle, a background color,
 * an image and a nested progress bar. Every field is nullable with a null default, so the whole
 * block may arrive empty.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V3ImageTextSnippet47BottomContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("progress_bar") @Expose val progressData: ProgressDataType2? = null
) : Serializable

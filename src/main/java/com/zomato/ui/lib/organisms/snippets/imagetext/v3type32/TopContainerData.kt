/*
 * Describes the upper block of a type-32 image-text snippet: an image, a right-hand tag, a title,
 * a gradient and a separator, each nullable and read from its JSON key. The JSON key "title" fills
 * stickyTitleData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class TopContainerData (
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
    @Expose @SerializedName("title") val stickyTitleData: TextData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null
    ) : Serializable

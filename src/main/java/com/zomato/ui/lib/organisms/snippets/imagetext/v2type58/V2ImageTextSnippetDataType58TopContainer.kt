/*
 * Holds the top part of a type-58 snippet: an image and a title, with their own border colour,
 * corner radius, background colour and border width. The view uses borderWidth both as the
 * container's padding and as its stroke width, and it hides the image view when the image is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * cornerRadius and bgColor are vars, and bgColor overrides BackgroundColorable; CountProvider adds
 * no member here.
 */
data class V2ImageTextSnippetDataType58TopContainer(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Float? = null
) : Serializable, ContentHolder, TitleProvider, BackgroundColorable, CountProvider

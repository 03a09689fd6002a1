/*
 * Content shown inside an open type-13 accordion: an image and a title read from the "image" and
 * "title" keys. Java serialization of it works only if ImageData and TextData are serializable
 * too.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class AccordionSnippetDataType13ExpandData(
    @SerializedName("image") @Expose override val imageData : ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
):Serializable, ContentHolder, TitleProvider

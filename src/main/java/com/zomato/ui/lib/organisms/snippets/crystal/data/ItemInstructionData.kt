/*
 * Holds one item's instruction entry as Gson reads it from JSON under the serialized names below.
 * Every property defaults to null, so a key missing from the payload leaves that property null
 * instead of failing the parse.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of an instance also needs TextData and ImageData to be Serializable, because
 * title, subtitle, placeholder, pills and leftImageData hold them.
 */
data class ItemInstructionData(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    @SerializedName("pills") @Expose val pills: ArrayList<TextData>? = null,
    @SerializedName("tags") @Expose val tags: ArrayList<String>? = null
) : Serializable

/*
 * Serializable Gson model of a form header holding title text, an image and a top-right icon, each
 * optional and null when its key is missing from the JSON.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GenericFormHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("top_right_icon")
    @Expose
    private val topRightIconData: IconData? = null
) : Serializable

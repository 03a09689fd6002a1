/*
 * Holds the optional title, image and background color shown in the top section of a type 6 view
 * pager snippet, each read from the JSON key in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ViewPagerSnippetType6TopContainer constructor(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable

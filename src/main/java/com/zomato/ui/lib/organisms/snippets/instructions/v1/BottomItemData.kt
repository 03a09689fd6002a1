/*
 * Describes a bottom item for the instructions snippet: a left icon, a left image, a button, a
 * title and media. Gson reads each one from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Every property is private and null by default, so Kotlin code outside this class cannot read
 * them directly.
 */
data class BottomItemData(
    @Expose @SerializedName("left_icon") private val leftIcon: IconData? = null,
    @Expose @SerializedName("left_image") private val leftImage: ImageData? = null,
    @Expose @SerializedName("button") private val buttonData: ButtonData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("media") private val media: Media? = null

) : Serializable

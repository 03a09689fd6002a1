package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a chat action of type banner, read by ChatActionJsonDeserializer; also the call-back
 * screen's top banner: its text with an icon or image, on its background.
 */
class BannerData3(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("icon") val icon: IconData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable

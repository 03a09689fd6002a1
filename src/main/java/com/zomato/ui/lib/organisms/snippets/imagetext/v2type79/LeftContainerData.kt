/*
 * Describes the left container of the v2type79 snippet as read from JSON. It holds a title, a main
 * image, a top-left image, an icon, a background colour and an alignment flag. It also carries a
 * layout config that is not mapped to any JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson then fills
 * only the keys present and the rest keep their defaults. imageLayoutConfigData has no Gson
 * annotations and starts as a fresh LayoutConfigData for each instance. bgColor and
 * shouldAlignImage are var, so changing them after parsing also changes equals and hashCode.
 */
data class LeftContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_align_image")
    @Expose
    var shouldAlignImage: Boolean? = null,
    var imageLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : Serializable,
    BackgroundColorable,
    TitleProvider,
    ContentHolder

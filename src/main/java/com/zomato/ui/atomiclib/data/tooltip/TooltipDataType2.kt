/*
 * Tooltip content whose title, subtitle and image are Gson-mapped straight into the
 * ContentDataProvider overrides, so readers of that interface get the parsed values directly. The
 * icon sits outside the interface. Data-class equality compares all four fields.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipDataType2(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null

) : BaseTooltipData(), ContentDataProvider, Serializable

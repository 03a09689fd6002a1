/*
 * Gson model for a titled container with a background gradient, a background colour and a border.
 * It implements TitleProvider, BackgroundColorable and BorderConfig, so shared styling code can
 * read it through those interfaces. The gradient, colour and border fields are var, so they can
 * change after parsing.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.lib.data.DataProvider
import java.io.Serializable

/**
 * bgColor is filled from the JSON key bg_image.
 */
data class TopContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("bg_image")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null
) : Serializable,
    TitleProvider,
    DataProvider,
    BackgroundColorable,
    BorderConfig {

    /**
     * Changes this instance in place instead of making a copy. Because gradientColorData is a
     * constructor property, the data class's equals and hashCode use the new value afterwards.
     */
    fun setBgGradientColorData(data: GradientColorData?) {
        gradientColorData = data
    }
}

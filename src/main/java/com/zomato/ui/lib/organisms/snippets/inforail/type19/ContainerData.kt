/*
 * Describes one container of a type 19 info rail, parsed by Gson from the title, bg_color,
 * border_data and id keys; every field is optional and null by default, and ZInfoRailType19Data
 * uses it as its bottom container.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

import java.io.Serializable

/**
 * bgColor and border are var, so code working through BackgroundColorable and BorderConfig can
 * replace them after parsing.
 */
data class ContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_data")
    @Expose
    override var border: Border? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : Serializable, TitleProvider, BackgroundColorable, BorderConfig, Identifiable {
}

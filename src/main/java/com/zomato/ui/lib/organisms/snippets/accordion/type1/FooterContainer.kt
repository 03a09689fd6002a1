/*
 * Describes a boxed footer area with a title, a first subtitle, a right icon and colours, read by
 * Gson from snake_case keys; FooterType2 holds one under footer_container.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * All properties are read-only after construction and default to null, so absent keys stay null;
 * the radius is an Int, whereas the accordion's cornerRadius is a Float.
 */
data class FooterContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("subtitle1_margin_config_data")
    @Expose
    val subtitle1MarginConfigData: MarginConfigData? = null,
    @SerializedName("footer_container_radius")
    @Expose
    val footerContainerRadius: Int? = null,
    @SerializedName("footer_container_border_color")
    @Expose
    val footerContainerBorderColor: ColorData? = null
) : Serializable

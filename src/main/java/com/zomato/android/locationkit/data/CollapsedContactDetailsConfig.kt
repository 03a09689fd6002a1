/*
 * Describes the collapsed form of a contact-details block: title, subtitle, left image, background
 * colour, right icon and an id, each optional and read from JSON. Only isDefaultView and
 * layoutConfig are var, so they alone can be changed after parsing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CollapsedContactDetailsConfig(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
        @Expose @SerializedName("is_default_view") var isDefaultView: Boolean? = null,
        var layoutConfig: LayoutConfigData? = LayoutConfigData(
                width = AtomicConstants.BOTTOM,
                height = AtomicConstants.BOTTOM)) : Serializable

/*
 * Row model for a header item in a recycler list, parsed by Gson from JSON. It shows an icon,
 * title texts, a distance text, a right button and a background colour. Because it is a data
 * class, equality compares all constructor values.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class LocationHeaderV3Data(
    @Expose @SerializedName("icon") private val leftIcon: IconData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("icon_bottom_text") private val distanceText: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
    private val bottomPromptContainer: BottomPromptContainer? = null,
    @Expose @SerializedName("top_title") private val topTitle: TextData? = null
) : RecyclerItemData, Serializable

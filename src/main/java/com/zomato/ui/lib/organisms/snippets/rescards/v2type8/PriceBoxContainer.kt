/*
 * Carries the title, subtitle, border colour and background colour of the price box that
 * V2RestaurantCardDataType8 reads from price_box_container, parsed by Gson from each
 * @SerializedName key.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * As a data class, two boxes with equal fields compare equal.
 */
data class PriceBoxContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable

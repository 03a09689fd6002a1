/*
 * Describes a container's background colour, border colour and the AccordionSnippetDataType8 items
 * shown inside it. Gson reads these from the bg_color, border_color and items keys, and each may
 * be null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ExpandDataContainer(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("items") @Expose val items: List<AccordionSnippetDataType8>? = null,
) : Serializable

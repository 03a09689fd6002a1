/*
 * Describes the bottom strip of the type 28 snippet: a title, a suffix icon and a background
 * colour, each read from its own JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Overrides titleData so the strip can be read through TitleProvider, and all three fields default
 * to null.
 */
data class V3Type28BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable, TitleProvider {
}

/*
 * Describes the top band of a type-11 ticket, with its title, an alignment string, a corner radius
 * and a background colour, filled by Gson from JSON. bgColor overrides BackgroundColorable as a
 * var, so it can be changed after parsing. The class is Serializable so it can be serialized
 * together with its parent snippet.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketSnippetType11TopContainerData(
        @SerializedName("title") @Expose private val titleData: TextData? = null,
        @SerializedName("alignment") @Expose private val alignment: String? = null,
        @SerializedName("radius") @Expose val cornerRadiusData: CornerRadiusData? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : Serializable, BackgroundColorable {
    fun getTitleData(): TextData? {
        return titleData
    }
}

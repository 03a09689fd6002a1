/*
 * Describes a counting text: a prefix string, start and end values, a duration, and its font and
 * colour, all read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

/**
 * Every field is nullable, so readers must handle an absent from, to or duration; no order between
 * from and to is enforced here.
 */
data class TextSwitcherCounterData(
    @SerializedName("prefix_text")
    @Expose 
    val prefixText: String? = null,

    @SerializedName("from_counter_value")
    @Expose 
    val from: Int? = null,

    @SerializedName("to_counter_value")
    @Expose
    val to: Int? = null,
    
    @SerializedName("duration")
    @Expose
    val duration: Int? = null,
        
    @SerializedName("font")
    @Expose
    val font: FontData? = null,

    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null
    
): Serializable

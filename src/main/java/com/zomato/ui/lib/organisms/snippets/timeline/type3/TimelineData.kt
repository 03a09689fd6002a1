/*
 * Describes one timeline entry parsed by Gson: subtitles, an anchor, a right icon, instruction
 * buttons, a checkbox with its background colour and a bottom separator. It satisfies Identifiable
 * through the JSON id, and is Serializable, as are its AnchorConfig and InstructionData fields.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

import java.io.Serializable

/**
 * Every property is nullable with a null default, so any missing JSON key leaves it null; only
 * anchorConfig is var and can be swapped after parsing.
 */
class TimelineData(
    @SerializedName("id")
    @Expose
    override val id: String?= null,
    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    
    @SerializedName("anchor_config")
    @Expose
    var anchorConfig: AnchorConfig? = null,
    
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    
    @SerializedName("instructions_data")
    @Expose
    val instructionsData: InstructionData? = null,
    
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxData? = null,
    
    @SerializedName("checkbox_bg_color")
    @Expose
    val checkboxBgColor: ColorData? = null,
    
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, Identifiable

/*
 * Describes one strip with an optional background colour, title, icon and top separator, parsed
 * from JSON; the type16 snippet data uses it for both its top and its bottom container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/**
 * Every field is nullable with a null default, so any key missing from the JSON simply leaves that
 * part null.
 */
data class V2ImageTextSnippetType16BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparatorType? = null
) : Serializable

/*
 * Describes the bottom strip of a type 10 accordion snippet: an optional separator configuration
 * for its top edge and an optional button, both parsed from JSON and Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class AccordionSnippetDataBottomSectionType10(
    @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null
) : Serializable

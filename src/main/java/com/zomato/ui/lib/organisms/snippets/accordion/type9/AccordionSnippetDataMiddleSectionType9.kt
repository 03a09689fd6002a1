/*
 * Models a two-column middle section: left and right AccordionSnippetDataSectionType9 containers
 * with an optional separator between them. Both containers are var, so they can be replaced after
 * parsing, while the separator is fixed once built.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class AccordionSnippetDataMiddleSectionType9(
    @Expose @SerializedName("left_container") var leftContainer: AccordionSnippetDataSectionType9? = null,
    @Expose @SerializedName("middle_separator") val middleSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("right_container") var rightContainer: AccordionSnippetDataSectionType9? = null,
) : Serializable

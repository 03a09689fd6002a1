/*
 * Gson model for the expanded body of a type-10 accordion snippet, holding the rows read from the
 * "items" key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccordionSnippetDataType10ExpandedContainer(
    @Expose @SerializedName("items") val itemsList: List<AccordionSnippetDataType10ExpandedContainerItemData>? = null
) : Serializable

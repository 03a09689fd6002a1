/*
 * Models an expandable section of a promo card: whether it is open, the buttons for its expanded
 * and collapsed states, and the multiline text rows it shows.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2Item
import java.io.Serializable

data class AccordianData(
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @Expose
    @SerializedName("expanded_button")
    val expandedButtonData: ButtonData? = null,
    @Expose
    @SerializedName("collapse_button")
    val collapsedButtonData: ButtonData? = null,
    @Expose
    @SerializedName("items")
    val items: List<MultilineTextSnippetType2Item?>? = null
) : BaseTrackingData(), Serializable

/*
 * Describes one row in the expanded part of a type-10 accordion, which Gson fills from JSON. A row
 * carries a title, a right title, an optional tooltip container, a bottom separator and a click
 * action. It also carries a flag for dropping padding.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipContainerData

import java.io.Serializable

/**
 * Every field is nullable with a null default, so JSON that lacks a key leaves that field null.
 * titleData fulfils TitleProvider, and the tracking fields come from BaseTrackingData.
 */
data class AccordionSnippetDataType10ExpandedContainerItemData(
    @Expose @SerializedName("should_remove_padding") val shouldRemovePadding: Boolean? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("bottom_separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tool_tip_container") val tooltipContainerData: TooltipContainerData? = null
) : BaseTrackingData(), Serializable, TitleProvider

/*
 * Holds the JSON-parsed state of an expand/collapse control: a nullable expanded flag plus
 * separate ExpandData for each state. Gson maps the three annotated fields, while both layout
 * configs carry no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * isExpanded is a var, so the flag can be flipped on this instance after parsing.
 */
data class ExpandCollapseConfig(
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("expanded_data") val expandData: ExpandData? = null,
    @Expose @SerializedName("collapsed_data") val collapseData: ExpandData? = null,
    val buttonLayoutConfigData: LayoutConfigData? = null,
    val containerLayoutConfigData: LayoutConfigData? = null,
) : Serializable

/*
 * Serializable, Gson-mapped tooltip that holds an id, its config and its content. Unlike
 * GenericTooltipDeserializer, which chooses among four types, this class always parses the content
 * as TooltipDataType2.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Immutable data object with the id, content and config of a tooltip
 */
data class ToolTipData(
    @Expose
    @SerializedName("id")
    private val id: String? = null,

    @Expose
    @SerializedName("data")
    private val data: TooltipDataType2? = null,

    @Expose
    @SerializedName("config")
    private val config: ToolTipConfigData? = null
): Serializable
{

    fun getConfig(): ToolTipConfigData? = config

    fun getData(): TooltipDataType2? = data

    fun getId(): String? = id
}

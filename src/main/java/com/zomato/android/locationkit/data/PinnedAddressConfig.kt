/*
 * Describes how a pinned-address section is shown and limited: a title, a layout, tooltips,
 * tracking through a nested PinTrackingConfig, and a message for addresses that can't be delivered
 * to.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

import java.io.Serializable

/**
 * maxLimit arrives as a String, so any numeric check must parse it first.
 * nonDeliverableAddressToastText is read from the JSON key non_deliverable_address_error_text.
 */
data class PinnedAddressConfig (
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("max_limit")
    @Expose
    val maxLimit: String? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutData? = null,
    @SerializedName("tooltip_data")
    @Expose
    val tooltipData: List<LocationTooltipData?>? = null,
    @SerializedName("tracking_config")
    @Expose
    val trackingConfig: PinTrackingConfig? = null,
    @SerializedName("non_deliverable_address_error_text")
    @Expose
    val nonDeliverableAddressToastText: String? = null
) : Serializable

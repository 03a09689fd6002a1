package com.elsavo.app.v2.beans

import com.google.gson.JsonObject

/** One tab of the order details screen: its title and its data as JSON (an OrderDetailsTabData). */
data class OrderDetailsTab(
    val title: String? = null,
    val assets: JsonObject? = null
)

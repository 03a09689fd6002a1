/*
 * Adds to the library's icon data an optional CTAAction, read from JSON under "action" or
 * "Action".
 */
package com.elsavo.app.hpuikit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

data class HPIconData(
    @Expose @SerializedName(value = "action", alternate = ["Action"]) val action: CTAAction? = null,
) : IconData()

/*
 * Adds to the library's checkbox data an optional CTAAction, read from JSON under either "action"
 * or "Action".
 */
package com.elsavo.app.hpuikit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

data class HPCheckboxData(
    @Expose @SerializedName(value = "action", alternate = ["Action"]) val action: CTAAction? = null,
) : CheckBoxData()

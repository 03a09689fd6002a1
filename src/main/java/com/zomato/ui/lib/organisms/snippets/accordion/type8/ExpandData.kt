/*
 * Pairs an optional button with an optional container. ExpandCollapseConfig uses this one type for
 * both its expanded and its collapsed data.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ExpandData(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("container") @Expose val container: ExpandDataContainer? = null
) : Serializable

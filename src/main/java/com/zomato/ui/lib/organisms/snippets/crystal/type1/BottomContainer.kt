/*
 * Gson-mapped, Serializable holder that pairs an optional list of icon-with-text items with one
 * optional button.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

/**
 * Both properties are private and default to null, so a missing JSON key leaves them null.
 */
data class BottomContainer(
    @Expose
    @SerializedName("subtitle3_list") private val subtitleItemsData: List<ZIconWithTextData>? = null,
    @Expose
    @SerializedName("button2") private val button2Data: ButtonData? = null
) : Serializable

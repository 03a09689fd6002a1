/*
 * Groups the selected, unselected and disabled SelectionConfig variants with a state string, all
 * read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only state is a var, so it can be reassigned after parsing while the three configs stay fixed.
 */
data class SelectionConfigData (
    @SerializedName("state")
    @Expose
    var state : String? = null,

    @SerializedName("selected_config")
    @Expose
    val selectedConfig: SelectionConfig? = null,

    @SerializedName("unselected_config")
    @Expose
    val unselectedConfig: SelectionConfig? = null,

    @SerializedName("disabled_config")
    @Expose
    val disabledConfig: SelectionConfig? = null,
) : Serializable

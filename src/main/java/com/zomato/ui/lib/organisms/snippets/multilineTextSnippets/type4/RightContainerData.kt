/*
 * Describes a right-side container with two alternative looks, masked and unmasked, plus a string
 * naming the one that currently applies.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * currentState is a var, so it can be changed after parsing, and nothing here checks its value.
 */
data class RightContainerData(

    @Expose
    @SerializedName("current_state")
    var currentState: String? = null,

    @Expose
    @SerializedName("masked_state")
    val maskedState: StateData? = null,

    @Expose
    @SerializedName("unmasked_state")
    val unMaskedState: StateData? = null,

    ) : Serializable

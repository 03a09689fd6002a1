/*
 * Wraps an optional integer read from the JSON key rank, null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetaData(
    @Expose
    @SerializedName("rank")
    val rank: Int? = null,
) : Serializable

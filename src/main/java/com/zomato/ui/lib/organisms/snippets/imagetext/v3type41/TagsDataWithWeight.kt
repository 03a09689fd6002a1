/*
 * Holds a list of tags and a list of float weights, read from the JSON keys items and weights.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Nothing here checks that the two lists have the same length, and either list may be null.
 */
data class TagsDataWithWeight(
    @Expose
    @SerializedName("items")
    val tagsList: List<CustomTagData>? = null,

    @Expose
    @SerializedName("weights")
    val weights: List<Float>? = null,
): Serializable

/*
 * One text row of a map snippet, with title, subtitle, icon and left image parsed from JSON, plus
 * tracking data from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * The two replacement-text strings have no Gson annotations and are mutable like title and
 * subtitle, so code can assign them after parsing; every field defaults to null.
 */
data class MapSnippetTextVerticalItem(
    @SerializedName("title") @Expose
    private var title: TextData? = null,

    @SerializedName("subtitle") @Expose
    private var subtitle: TextData? = null,

    @SerializedName("icon") @Expose
    private val icon: IconData? = null,

    @SerializedName("left_image") @Expose
    private val leftImage: ImageData? = null,

    private var titleReplacementText: String? = null,
    private var subtitleReplacementText: String? = null

): BaseTrackingData(),Serializable

/*
 * Gson model for the lower block of a top header item, mapping JSON keys such as center_image and
 * should_hide_bottom_gradient onto nullable fields.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a missing key stays
 * null. Data class equality also compares the private id.
 */
data class BottomContainerData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("center_image") val centerImage: ImageData? = null,
    @Expose
    @SerializedName("should_hide_bottom_gradient")
    val shouldHideBottomGradient: Boolean? = null,
    @Expose @SerializedName("disable_title_toggle") val disableTitleToggle: Boolean? = null
) : BaseSnippetData(), RecyclerItemData

/*
 * Holds the left side of a type-9 snippet: a main image, a second image read from top_left_image,
 * and a nullable border flag. Being Serializable lets it travel inside its Serializable parent
 * model.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class LeftContainerData(
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("top_left_image") @Expose val topLeftImageData: ImageData? = null,
        @SerializedName("should_not_apply_border") @Expose val shouldNotApplyBorder: Boolean? = null
) : Serializable

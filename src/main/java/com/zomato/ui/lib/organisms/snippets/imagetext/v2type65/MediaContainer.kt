/*
 * Holds the image area of a snippet: the main image, whether to hide its gradient, and tags and
 * small images placed at its corners. Each slot is nullable, so an absent JSON key leaves that
 * slot empty.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

import java.io.Serializable

/**
 * Some names differ from their JSON keys: tag feeds bottomTag, and bottom_leading_tags feeds an
 * ImageTagBottomContainer. shouldHideGradient is a nullable Boolean, so a missing key (null) stays
 * distinct from an explicit false.
 */
data class MediaContainer(
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("hide_gradient") @Expose val shouldHideGradient: Boolean? = null,
        @SerializedName("bottom_leading_tags") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null,
        @SerializedName("bottom_left_tag") @Expose val bottomLeftTag: TagData? = null,
        @SerializedName("top_leading_tag") @Expose val topLeadingTag: TagData? = null,
        @SerializedName("top_trailing_tag") @Expose val topTrailingTag: TagData? = null,
        @SerializedName("bottom_trailing_tag") @Expose val bottomTrailingTag: TagData? = null,
        @SerializedName("tag") @Expose val bottomTag: TagData? = null,
        @SerializedName("bottom_left_image") @Expose val bottomLeftImage: ImageData? = null,
        @SerializedName("top_trailing_image") @Expose val topTrailingImage: ImageData? = null
) : Serializable

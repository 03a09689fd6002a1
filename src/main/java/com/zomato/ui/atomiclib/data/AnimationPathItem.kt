/*
 * Describes an animated asset as a catalogue id or inline Asset images, a play-once flag, and an
 * ordered list of AssetPosition points forming its path.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimationPathItem(
    @Expose
    @SerializedName("asset_catalogue_id")
    val assetCatalogueId: String? = null,
    @Expose
    @SerializedName("asset")
    val asset: Asset? = null,
    @Expose
    @SerializedName("should_animation_once")
    val shouldAnimationOnce: Boolean? = null,
    @Expose
    @SerializedName("animation_path")
    val animationPath: List<AssetPosition>? = null
) : Serializable

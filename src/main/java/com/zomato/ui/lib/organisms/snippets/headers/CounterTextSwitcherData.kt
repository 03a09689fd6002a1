/*
 * Carries the optional pieces of one counter banner state, each filled by Gson from its JSON key;
 * ExpandableCounterConfig holds one of these for the collapsed state and one for the expanded
 * state.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * With no equals or hashCode of its own, two instances compare by identity; Gson still sets the
 * private title through reflection, and an absent scale factor stays null rather than 0.
 */
class CounterTextSwitcherData(
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("prefix_image")
    val prefixImage: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("prefix_text")
    val prefixText: TextData? = null,
    @Expose
    @SerializedName("suffix_text")
    val suffixText: TextData? = null,
    @Expose
    @SerializedName("title_text")
    private val titleText: TextData? = null,
    @Expose
    @SerializedName("counter_data")
    val counterData: TextSwitcherCounterData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("image_scale_factor")
    val imageScaleFactor: Float? = null,
    @Expose
    @SerializedName("overlay_animation_click_action")
    val overlayAnimationClickAction: ActionItemData? = null,
) : Serializable

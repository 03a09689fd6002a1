/*
 * Describes a header item with a title, subtitle, background image, click action and background
 * gradient, all nullable and mapped from JSON keys through Gson annotations.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The key "bg_image" maps to backgroundImage and "gradient" maps to bgGradient. Kotlin allows the
 * superclass call BaseSnippetData() to appear after interfaces in the supertype list.
 */
data class SnippetHeaderType3Data(
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitle: TextData? = null,
    @SerializedName("bg_image") @Expose val backgroundImage: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("gradient") @Expose val bgGradient: GradientColorData? = null
): RecyclerItemData, RvHelperMarker, BaseSnippetData(), TitleSubtitleHolder

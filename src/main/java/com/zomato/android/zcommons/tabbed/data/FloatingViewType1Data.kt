/*
 * Describes a floating view read from JSON: title, left and right images, background colour or
 * gradient, border, corner radius, click action and auto-dismiss settings. Every constructor
 * parameter has a default, so Kotlin adds a no-argument constructor and keys missing from the JSON
 * keep those defaults.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AutoDismissData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData

import java.io.Serializable

data class FloatingViewType1Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("auto_dismiss_data")
    @Expose
    var autoDismissData: AutoDismissData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable

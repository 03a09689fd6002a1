/*
 * Describes a bottom tooltip as Gson reads it: title text, a left image under the "image" key,
 * background and border colours, horizontal padding, a right button and an anchor alignment
 * string. The colours and padding are vars, so they can be replaced after parsing; the other
 * fields are fixed. The class extends BaseTrackingData and is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class V3ImageTextSnippetType34BottomToolTipData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColorData: ColorData? = null,
    @SerializedName("horizontal_padding")
    @Expose
    var horizontalPadding: Int? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,

    @SerializedName("anchor_alignment")
    @Expose
    val anchorAlignment: String? = null
) : BaseTrackingData(), Serializable

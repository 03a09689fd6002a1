/*
 * Describes a toast made of text, a button, icons, an image, a click action, a colour and a
 * border. Gson maps its fields from the JSON keys, and it also carries tracking data and a
 * BackgroundColorable colour. Because the class is Serializable, each type it holds must also be
 * Serializable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps the defaults
 * for missing keys. For example, impressionsTillNow stays 0 and layoutConfigData stays a fresh
 * LayoutConfigData(). Those two fields have no Expose, so a Gson instance that requires Expose
 * skips them. Setting the var fields such as clickAction, context or impressionsTillNow changes
 * equals and hashCode.
 */
data class ToastType2ActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: String? = null,
    @SerializedName("position")
    @Expose
    val position: String? = null,
    @SerializedName("icon2")
    @Expose
    val iconData2: IconData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("underlined_text")
    @Expose
    val underlinedText: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("context")
    @Expose
    var context: Int = 0,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @SerializedName("max_impression_count")
    @Expose
    val maxImpressionCount: Int? = null,
    var impressionsTillNow: Int? = 0
) : BaseTrackingData(), Serializable, BackgroundColorable

/*
 * Holds one visual state of a button as read from JSON with Gson: a title, an icon, background and
 * border colours, a type string and a click action. It also carries the tracking fields from
 * BaseTrackingData.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * As a data class, its generated equals and hashCode use only title and icon. Two states that
 * differ only in colours, type or click action therefore compare equal.
 */
data class State(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null) : BaseTrackingData(), Serializable,
    BackgroundColorable {

    /**
     * This is public and mutable because BackgroundColorable declares it.
     */
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    /**
     * The private setter means outside code can read this but not assign it.
     */
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null
    private set

    @Expose
    @SerializedName("type")
    var type: String? = null
    private set

    @Expose
    @SerializedName("click_action")
    private var clickAction: ActionItemData? = null

}

/*
 * Holds a bottom strip's parsed data: title text, a right-side image and the action to run on
 * click, each bound by Gson to its @SerializedName key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All fields are read-only and nullable, so any key absent from the JSON stays null.
 */
data class BottomContainer(

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable

/*
 * Describes a tooltip tied to a view by the viewId string. Its title is exposed as titleData
 * through TitleProvider, and it can hold an optional right button.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipViewData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("view_id")
    @Expose
    val viewId: String? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : Serializable, TitleProvider

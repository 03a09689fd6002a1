/*
 * Section item for TITLE_DESCRIPTION_BUTTON that holds a title, a subtitle and a button. It gets
 * "type" and "meta" from the base class.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Through its alternate name, subtitle can be filled from either "subtitle" or "description". If
 * both keys appear, the later one in the JSON wins.
 */
class MediaSectionTitleDescriptionButtonModel(
    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName(value = "subtitle", alternate = ["description"])
    private val subtitle: TextData? = null,

    @Expose
    @SerializedName("button")
    private val button: ButtonData? = null
) : VideoTimeDependantSectionItem()

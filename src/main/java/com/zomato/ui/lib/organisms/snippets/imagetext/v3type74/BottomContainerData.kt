/*
 * Maps the JSON bottom strip of a type 74 image-text snippet: a left title, a right title, a right
 * button, two plain button title strings and a mutable flag for showing the edit title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; JSON keys that
 * are absent stay null, and shouldShowEditTitle starts at false.
 */
class BottomContainerData(
    @SerializedName("left_title")
    @Expose
    val leftTitleData: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,
    @SerializedName("default_button_title")
    @Expose
    val defaultButtonTitle: String? = null,
    @SerializedName("edit_button_title")
    @Expose
    val editButtonTitle: String? = null,
    @SerializedName("should_show_edit_title")
    @Expose
    var shouldShowEditTitle: Boolean? = false
) : RecyclerItemData

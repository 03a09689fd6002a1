/*
 * Describes a switch-radio snippet as Gson reads it: an id, a list of SwitchRadioItemData items, a
 * flag for hiding the cross, and background and border colours. Every field is nullable and
 * defaults to null, and the class is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class SwitchRadioSnippetData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("items")
    @Expose
    val items: List<SwitchRadioItemData>? = null,

    @SerializedName("should_hide_cross")
    @Expose
    val shouldHideCross: Boolean? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : Serializable

/*
 * One entry shown inside a tab: a header, title, three subtitles, a button and a notice, all
 * optional.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * JSON keys are shifted against property names: "subtitle" fills subtitle1, "subtitle1" fills
 * subtitle2 and "subtitle2" fills subtitle3, and id is read from "type". Renaming a property is
 * safe, but changing a key breaks parsing.
 */
@Suppress("Unused")
data class ViewPagerSnippetType2ItemData(
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle3: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("type") @Expose val id : String? = null,
    @SerializedName("notice") @Expose val notice: TextData? = null,
): RecyclerItemData, Serializable

/*
 * Carries a title, subtitle and border color read from the JSON keys "title", "subtitle" and
 * "border_color", and can be placed in a recycler list as one item.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class TabularSnippetType2Data(
    @SerializedName("title") @Expose private val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitleData: TextData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null
) : RecyclerItemData

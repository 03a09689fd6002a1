/*
 * Row data for a simple timer snippet in a RecyclerView list, with title, subtitle, background
 * colour and a duration read from the duration key, plus a cardUIData setting that has no JSON
 * mapping.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * As a data class, equals, hashCode and copy use all five properties, cardUIData included;
 * timeInMillis defaults to 0 but stays nullable.
 */
data class TimerSnippetDataType1(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
        @SerializedName("duration") @Expose val timeInMillis : Long? = 0,
        var cardUIData: CardUIData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundStyled, BackgroundColorable, RvHelperMarker

/*
 * Describes the right side of the bottom container: a title, a first subtitle and a button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both text fields override BackgroundStyled members, and subtitle1 in JSON fills subtitleData. A
 * null button leaves only text to show.
 */
data class V3Type77RightContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable, BackgroundStyled

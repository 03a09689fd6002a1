/*
 * Holds a ticket's bottom container: a title read from the JSON key "title" and exposed through
 * TitleProvider, plus an optional gradient. Either value stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class BottomContainerData(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("gradient")
    val gradient: GradientColorData? = null
) : BaseTrackingData(), TitleProvider

/*
 * Describes one progress snippet as read by Gson: an optional right-side button and the data for
 * its progress bar.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Both values default to null, so a payload missing either key still gives an instance that can
 * serve as a list item.
 */
data class ProgressSnippetType1Data(
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("progress_data")
    val progressBarData: ProgressBarData? = null
) : BaseSnippetData(), RecyclerItemData

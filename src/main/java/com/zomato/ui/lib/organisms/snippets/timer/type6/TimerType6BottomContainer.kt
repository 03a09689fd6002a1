/*
 * Holds the title, subtitles, tag and click action shown below a type 6 timer. It is open so
 * TimerSnippetType6Data can extend it, and it extends InteractiveBaseSnippetData, whose
 * clickAction and secondaryClickActions it overrides.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TimerType6BottomContainer(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData()

/*
 * Gson model for a rating info strip with a title, a dismiss icon, a background colour and a click
 * action, each mapped from its snake_case JSON key. Every field is nullable with a null default,
 * so a missing key leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.Trackable

data class RatingInfoData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("dismiss_icon")
    val dismissIcon: IconData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseSnippetData(), Trackable

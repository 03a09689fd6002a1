/*
 * Models one section read from JSON: a type string, visual parts (image, icon, title, tag, rating
 * snippet), a click action, raw child items, layout flags for corner radius and top padding, a
 * feedback switch, a toggle and a bottom container that reuses TopContainer. It implements
 * Identifiable through the JSON "id" and extends BaseSnippetData.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZToggleData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * items is typed List<Any?>, so Gson has no concrete element class: JSON objects arrive as generic
 * maps and numbers as Double, and any caller must convert them itself. The nullable Booleans keep
 * a missing flag distinct from false.
 */
data class Section(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItemData: RatingSnippetItemData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("items")
    @Expose
    val items: List<Any?>? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    
    @SerializedName("should_apply_top_padding")
    @Expose
    val shouldApplyTopPadding: Boolean? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: TopContainer? = null,

    @SerializedName("toggle")
    @Expose
    val toggleData: ZToggleData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("disable_feedback")
    @Expose
    val shouldDisableFeedback: Boolean? = null,

    ): Identifiable, BaseSnippetData()

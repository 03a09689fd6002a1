/*
 * Describes one type-65 image-text snippet as parsed by Gson from JSON. It carries an id, a media
 * container, top, middle and bottom containers, and a click action. It extends BaseSnippetData and
 * implements the recycler item, helper marker and click-action interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Each property defaults to null, so any absent key leaves that section null and readers must
 * check each one. Only clickAction is a var; the other properties cannot be reassigned after
 * construction.
 */
data class V2ImageTextSnippetType65Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("media_container")
    @Expose
    val mediaContainer: MediaContainer? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,

    @SerializedName("middle_container")
    @Expose
    val middleContainer: MiddleContainer? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, ClickActionProvider

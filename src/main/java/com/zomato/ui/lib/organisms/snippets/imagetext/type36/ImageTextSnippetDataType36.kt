/*
 * Combines two existing snippet models into one card: JSON "top_container" becomes a type 14
 * snippet and "bottom_container" becomes a type 38 snippet, while "click_action" and
 * "secondary_click_actions" override the interactive base's action properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

data class ImageTextSnippetDataType36(
    @SerializedName("top_container")
    @Expose
    val topContainer: ImageTextSnippetDataType14? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ImageTextSnippetDataType38? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var subTitle4Visibility: Int? = null,
    var shouldShowRatingView: Boolean = false,
    var longestTitleText: String? = null,
): InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker

/*
 * Describes one type-14 info rail snippet: background image and colour, a top title, the nested
 * BottomContainer and click actions, all mapped from JSON keys. ZInfoRailType14VR renders items of
 * this type. shouldRemoveStateListAnimator and snippets carry no Gson annotations, unlike the
 * other fields. Like bgColor, they are mutable vars that code can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Implementing RecyclerItemData lets instances sit in a RecyclerView list handled by
 * ZInfoRailType14VR. ClickActionProvider exposes clickAction and secondaryClickActions to shared
 * click handling.
 */
data class InfoRailType14Data(
        @Expose @SerializedName("bg_image")
        val bgImage: ImageData? = null,
        @Expose @SerializedName("top_title")
        val topTitle: TextData? = null,
        @Expose @SerializedName("bottom_container")
        val bottomContainer: BottomContainer? = null,
        @Expose @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("snippet_result_object")
        val snippetResultObject: SnippetResponseData? = null,
        @Expose @SerializedName("bg_color")
        var bgColor: ColorData? = null,
        @Expose @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        var shouldRemoveStateListAnimator: Boolean = false,
        var snippets: List<RecyclerItemData>? = null

) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, ClickActionProvider, RvHelperMarker

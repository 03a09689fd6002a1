/*
 * Holds the lower section of a type-14 info rail (title, tag, icon, click actions and separator),
 * read from JSON by Gson through the names given in each @SerializedName. Every field is nullable
 * and defaults to null, so a key that is missing from the JSON simply leaves that part absent.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Title and click actions override interface properties, so code that only knows TitleProvider or
 * ClickActionProvider can read them without knowing this type.
 */
data class BottomContainer(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("tag")
    val tag: TagData? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(), Serializable, TitleProvider, AccessibilityContentProvider, ClickActionProvider

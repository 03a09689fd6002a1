/*
 * Holds the data for a res card's bottom strip as read from JSON, where Gson maps each field from
 * the snake_case key named in its @SerializedName. Every field carries @Expose, so all of them
 * stay in even when Gson is set to skip fields without it. The class fills the title, content,
 * click and recycler item contracts by overriding their properties directly.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every property is nullable, so callers must handle any key missing from the JSON; the key
 * "left_icon" fills iconData, while "icon" fills a separate private field.
 */
data class ResBottomContainer(
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("left_icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("icon")
    @Expose
    private val icon: IconData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null
) : BaseTrackingData(), TitleProvider, ContentHolder, RvHelperMarker, RecyclerItemData, ClickActionProvider {


}

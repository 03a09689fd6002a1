/*
 * Holds one type-59 image-text snippet parsed from JSON: a left image, a title, a bottom button, a
 * MiddleContainer with its own image and button, rating items and a click action. Through its
 * interfaces it supplies its title, image, background colour and click actions to shared snippet
 * code. As RecyclerItemData, it is the item type that ZV3ImageTextSnippetViewRendererType59 binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Only bgColor and secondaryClickActions lack serialized key names. Both rating and bgColor are
 * var, so they can be replaced after parsing, while the other fields stay fixed once built.
 */
data class V3ImageTextSnippetDataType59(
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("middle_container")
    val middleContainer: MiddleContainer? = null,

    @Expose
    @SerializedName("rating_snippets")
    var rating: List<RatingSnippetItemData>? = null,

    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    ) : InteractiveBaseSnippetData(), TitleProvider, ContentHolder, BackgroundColorable, RvHelperMarker, Trackable,
    RecyclerItemData

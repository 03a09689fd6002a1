/*
 * Holds one snippet's title, subtitle, right image, click action and secondary click actions as
 * parsed from JSON, each null when its key is absent. Every field overrides a member declared by
 * the base class or one of the interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * As a data class, equals and hashCode use only these five values. Because subtitleData and
 * imageData are var, changing them after parsing changes both results.
 */
data class V2ImageTextSnippetDataType46(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData? = null,

    @SerializedName("right_image")
    @Expose
    override var imageData: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundStyled, RvHelperMarker, ContentHolder

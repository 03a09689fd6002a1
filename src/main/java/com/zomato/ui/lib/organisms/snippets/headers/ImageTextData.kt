/*
 * Describes one image with a title and an optional click action, read from the JSON keys image,
 * title and click_action.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Each property overrides a member of ContentHolder, TitleProvider or ClickActionProvider, so one
 * instance can be passed wherever those interfaces are expected; all default to null.
 */
data class ImageTextData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null) : BaseTrackingData(), ContentHolder , TitleProvider, Serializable, ClickActionProvider

/*
 * Describes the type 7 image-text snippet as it arrives from the network. Gson fills its fields
 * from JSON keys such as title, image, badge and click_action, and
 * ZV2ImageTextSnippetDataType7.fromNetworkData later turns it into the display model.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson starts from these
 * values, which means a missing bg_circle stays false. spanLayoutConfig has no Gson annotations,
 * so a Gson set to require Expose leaves it null. It is a var so it can be set after parsing.
 */
data class V2ImageTextSnippetDataType7(
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("tag") @Expose override val tagData: TagData? = null,
    @SerializedName("badge") @Expose val badge: BadgeData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("bg_circle") @Expose val bgCircle: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(),
    ContentHolder, TitleProvider,
    SecondaryActionsHolder, RecyclerItemData, RvHelperMarker, SpanSizeProvider

/*
 * Describes one image-and-text snippet item that Gson fills from JSON. Each property is bound to
 * the key in its SerializedName, so the Kotlin name can differ from the key: subtitle, for
 * example, is read from "subtitle1". The class declares no methods of its own; its list and click
 * roles come from the supertypes it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every property is nullable with a null default, so Kotlin also emits a no-argument constructor.
 * A payload that omits a key therefore leaves that property null, and clickAction meets the
 * ClickActionProvider contract by override.
 */
data class V3ImageTextSnippetDataType4(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("subtitle1") @Expose var subtitle: TextData? = null,
        @SerializedName("right_title") @Expose var rightTitle: TextData? = null,
        @SerializedName("right_image") @Expose var rightImage: ImageData? = null,
        @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
        @SerializedName("corner_radius") @Expose private var cornerRadius: Int? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, ClickActionProvider

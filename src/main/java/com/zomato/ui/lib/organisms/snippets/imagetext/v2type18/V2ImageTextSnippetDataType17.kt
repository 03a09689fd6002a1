/*
 * Describes one list item in an image-and-text snippet, built from JSON: a main image, a title, a
 * bottom image, an id and primary and secondary click actions. Gson fills each @Expose property
 * from the JSON key named in its @SerializedName. The implemented interfaces expose the id, title,
 * click actions and spacing to shared list code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor. A missing
 * JSON key leaves its property null. spacingConfiguration is the only property without a JSON key
 * annotation.
 */
data class V2ImageTextSnippetDataType17(
    @Expose @SerializedName("image") val progressiveImageData: ProgressiveImageData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
): InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, SpacingProvider, Identifiable, TitleProvider, ClickActionProvider {
}

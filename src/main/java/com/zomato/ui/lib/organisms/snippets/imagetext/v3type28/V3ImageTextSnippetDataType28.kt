/*
 * Holds the parsed payload for the type 28 image-text snippet: three text lines, a background
 * image, a click action, and nested right and bottom containers. Gson fills each annotated field
 * from its JSON key. The renderer registered for this class then builds a
 * V3ImageTextSnippetType28View for each recycler item of this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves that part empty.
 * secondaryClickActions has neither Expose nor SerializedName, so it is not mapped to a snake_case
 * key like the other fields.
 */
data class V3ImageTextSnippetDataType28(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("right_container") @Expose val rightContainer: V3Type28RightContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V3Type28BottomContainer? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    Serializable,
    RecyclerItemData,
    ActionDataProvider,
    RvHelperMarker {




}

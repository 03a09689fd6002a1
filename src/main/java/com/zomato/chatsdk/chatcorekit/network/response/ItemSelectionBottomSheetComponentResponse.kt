/*
 * Gson-mapped list entry implementing RecyclerItemData and Identifiable, holding a preview
 * snippet, a BottomSheetData2 payload and form data.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * formData is a var, so it can be replaced after parsing while the others stay fixed; id overrides
 * the Identifiable member and may be null.
 */
data class ItemSelectionBottomSheetComponentResponse(
    @Expose @SerializedName("preview_component") val previewComponent: ChatSnippetResponseData? = null,
    @Expose @SerializedName("bottomsheet_component") val bottomSheetComponent: BottomSheetData2? = null,
    @Expose @SerializedName("form_data") var formData: ChatSnippetResponseData? = null,
    @Expose @SerializedName("id") override val id: String? = null
) : RecyclerItemData, Identifiable

/*
 * Pairs a preview snippet with bottom sheet data as one recycler item. It has both an Identifiable
 * id and a separate componentId, each nullable.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ItemSelectionBottomSheetComponentData(
    val previewComponent: SnippetResponseData? = null,
    val bottomSheetComponent: BottomSheetData? = null,
    override val id: String? = null,
    val componentId: String? = null
) : RecyclerItemData, Identifiable

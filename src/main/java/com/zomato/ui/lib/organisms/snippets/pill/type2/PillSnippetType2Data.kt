package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A row of pill tags. The picked tag's id is kept in selectedItemId; a tag that shows an input
 * field is kept in selectedField, with the text typed into it in selectedText. A form writes both
 * into its section under "selected_id" and under the field's id.
 */
data class PillSnippetType2Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("tags")
    @Expose
    val tags: List<PillSnippetType2Tag>? = null,

    var selectedItemId: String? = null,
    var selectedField: PillSnippetType2Tag? = null,
    var selectedText: String? = null
) : BaseSnippetData(), RecyclerItemData, Identifiable

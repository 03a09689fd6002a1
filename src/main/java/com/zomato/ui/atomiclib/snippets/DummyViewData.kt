package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A placeholder row that holds a list position for the snippet with the given id. */
data class DummyViewData(
    val type: String? = null,
    val snippetId: String? = null,
) : RecyclerItemData

/*
 * Wraps a nullable list of type 36 snippets as one recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ImageTextSnippetDataType36Item(val data: List<ImageTextSnippetDataType36>? = null): RecyclerItemData

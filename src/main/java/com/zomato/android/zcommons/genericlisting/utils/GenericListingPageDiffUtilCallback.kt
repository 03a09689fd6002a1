/*
 * Tells the RecyclerView diff which listing rows match across updates, for three snippet types
 * only. Both checks return false for any other type and for any pair of different types, so such
 * rows are always treated as changed. isSameItem matches a video by URL and ordered media file
 * paths, a counter by its value, and an image-text snippet by image URL. isSameContent then
 * compares a video by id, a counter by id, and an image-text snippet by image URL again.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.utils.ListUtils2 as CollectionHelper
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7

class GenericListingPageDiffUtilCallback: UniversalDiffCallback<RecyclerItemData>() {
    override fun isSameItem(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
        return if (oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7) {
            // Paths match only when the counts are equal and every index holds equal entries. For
            // example, [a, b] vs [a, c] fails at index 1, and [a] vs [a, b] fails on the count.
            // Each return@let false exits the inner let and becomes the result of the whole
            // expression.
            oldItem.video?.getUrl() == newItem.video?.getUrl() && oldItem.mediaFilePaths.let { oldPaths->
                newItem.mediaFilePaths.let { newPaths->
                    if(oldPaths.count() != newPaths.count()){
                        return@let false
                    } else {
                        oldPaths.forEachIndexed { index, _ ->
                            val oldItem = CollectionHelper.getOrNull(oldPaths, index) ?: return@let false
                            val newItem = CollectionHelper.getOrNull(newPaths, index) ?: return@let false
                            if(oldItem != newItem){
                                return@let false
                            }
                        }
                    }
                    true
                }
            }
        } else if (oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1) {
            oldItem.counterData?.value == newItem.counterData?.value
        } else if ((oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13)) {
            oldItem.imageData?.url == newItem.imageData?.url
        } else {
            false
        }
    }

    override fun isSameContent(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
        return if (oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7) {
            oldItem.video?.getId() == newItem.video?.getId()
        } else if (oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1) {
            oldItem.id == newItem.id
        } else if ((oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13)) {
            oldItem.imageData?.url == newItem.imageData?.url
        } else {
            false
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.imageswipe

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * ZImageViewSnippetTypeData
 *
 * This is the data type class for Recycler View.
 *
 * @param mediaImage:[ImageData]
 *
 * The data to construct the view snippet.
 *
 * @param index: [Int]
 * Used to store current index of Image Snippet.
 */
data class ZImageViewSnippetTypeData(val mediaImage: ImageData? = null, var index: Int? = null) :
    BaseSnippetData(), RecyclerItemData

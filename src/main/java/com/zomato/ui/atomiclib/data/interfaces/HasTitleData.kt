package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Interface that forces the implementing views/classes to implement TextData as title
 */
interface HasTitleData {
    /**
     * Nullable, so callers must handle items that have no title.
     */
    val titleData: TextData?
}

package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Interface that forces the implementing views/classes to implement TextData as subtitle
 */
interface HasSubtitleData {
    /**
     * Nullable, so implementers without a subtitle may return null.
     */
    val subtitleData: TextData?
}

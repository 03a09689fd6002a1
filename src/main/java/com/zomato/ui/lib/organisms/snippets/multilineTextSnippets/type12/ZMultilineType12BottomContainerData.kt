/*
 * Serializable holder of an optional TextData2 title, kept private and read only through
 * getZTitleData().
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ZMultilineType12BottomContainerData(
    private val zTitleData: TextData2? = null
) : Serializable {
    fun getZTitleData(): TextData2? = zTitleData
}

package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/**
 * What a ZTag shows: the tag's data, its title as text of the given size type, and the colour
 * (a colour resource) that the tag takes when its data names none.
 */
class ZTagData(
    val tagData: TagData?,
    val textData: ZTextData,
    val defaultColorRes: Int? = null
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(tagData: TagData?, textSize: Int? = null, defaultColorRes: Int? = null): ZTagData =
            ZTagData(tagData, ZTextData.create(textSize ?: TextData2.DEFAULT, tagData?.tagText), defaultColorRes)
    }
}

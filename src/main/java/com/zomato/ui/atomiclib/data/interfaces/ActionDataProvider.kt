package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A snippet with a title and two subtitles, each optional.
 */
interface ActionDataProvider {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val subtitle2Data: TextData?
        get() = null
}

package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data with a subtitle, which may be absent.
 */
interface SubtitleProvider {
    val subtitleData: TextData?
}

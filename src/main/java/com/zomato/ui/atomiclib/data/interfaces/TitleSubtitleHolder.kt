package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data with a title and a subtitle, either of which may be absent.
 */
interface TitleSubtitleHolder {
    val title: TextData?
    val subtitle: TextData?
}

package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A snippet's title, subtitle and second subtitle. */
interface Subtitle2Provider : TitleSubtitleProvider {
    val title2Data: TextData?
}

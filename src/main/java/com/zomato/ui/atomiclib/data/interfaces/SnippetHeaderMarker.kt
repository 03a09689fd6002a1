package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** A section header snippet: its title and subtitle, border colour and height in pixels. */
interface SnippetHeaderMarker {
    val title: TextData?
    val subtitle: TextData?
    var borderColor: ColorData?
    var height: Int
}

package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.ColorData

/**
 * What the snippet helpers set on a snippet's data: its background, the spacing below it and
 * whether it takes taps.
 */
interface SnippetHelperData {
    var bgColor: ColorData?
    var bottomSpacing: Int
    var isInteractionEnabled: Boolean
}

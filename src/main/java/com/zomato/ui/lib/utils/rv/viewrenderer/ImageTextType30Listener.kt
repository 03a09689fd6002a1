package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/**
 * The taps of the image-text type 30 row: the row and its right button, with the bound data, and
 * its right icon, with the icon's click action. A host that has no use for the button or icon taps
 * need not override them.
 */
interface ImageTextType30Listener {
    fun onImageTextType30Click(type: ImageTextSnippetDataType30?)
    fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {}
    fun onImageTextType30RightIconClick(data: ActionItemData?) {}
}

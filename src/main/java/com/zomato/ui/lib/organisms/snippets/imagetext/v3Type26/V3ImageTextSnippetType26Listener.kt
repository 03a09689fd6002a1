/*
 * Type-26 callbacks: a whole-snippet click passes the snippet's data, while button and icon clicks
 * pass only a nullable ActionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextSnippetType26Listener {

    fun onV3ImageTextSnippetType26Clicked(snippet: V3ImageTextSnippetDataType26)
    fun onV3ImageTextSnippetType26ButtonClicked(action: ActionItemData?)
    fun onV3ImageTextSnippetType26IconClicked(action: ActionItemData?)

}

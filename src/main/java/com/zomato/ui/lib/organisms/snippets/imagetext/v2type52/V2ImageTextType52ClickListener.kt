/*
 * Callback with one method that receives a non-null ActionItemData for a type-52 click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextType52ClickListener {
    fun onZV2ImageTextType52Click(actionData: ActionItemData)
}

/*
 * Stepper callbacks for an increase, a decrease and a failed increment, each given the
 * ZV3ImageTextSnippetDataType32 item. A separate click callback receives only a nullable
 * ActionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextSnippetType32Listener {
    fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32)

    fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32)

    fun onV3ImageTextSnippetType32StepperIncrementFail(item: ZV3ImageTextSnippetDataType32)

    fun onV3ImageTextSnippetType32Click(item: ActionItemData?)
}

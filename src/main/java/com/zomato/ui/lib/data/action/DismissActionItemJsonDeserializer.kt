/*
 * Parses a dismiss action in two passes over the same element: the base ActionItemJsonDeserializer
 * reads the shared action fields, those are copied into a new DismissActionItemData, and the three
 * dismiss-specific keys are then read straight from the JSON object and set on that copy.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class DismissActionItemJsonDeserializer(TAG: String) : ActionItemJsonDeserializer(TAG) {
    /**
     * Copies only actionType, payload, position and postbackParams, so any other field the base
     * deserializer set on data is lost in the returned object.
     */
    private fun copyActionItemData(data: ActionItemData): DismissActionItemData {
        val finalData = DismissActionItemData()
        finalData.actionType = data.actionType
        finalData.payload = data.payload
        finalData.position = data.position
        finalData.postbackParams = data.postbackParams
        return finalData
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): DismissActionItemData {
        val data = super.deserialize(
            element,
            type,
            context
        )
        // An absent key or a JSON null value gives null, but a non-object element makes these
        // accessors throw.
        val dismissInBackStack = element?.asJsonObject?.get("dismiss_in_backstack")?.takeUnless { it.isJsonNull }?.asBoolean
        val pageId = element?.asJsonObject?.get("page_id")?.takeUnless { it.isJsonNull }?.asString
        val delay = element?.asJsonObject?.get("delay")?.takeUnless { it.isJsonNull }?.asFloat
        // A missing dismiss_in_backstack key assigns null here, which replaces the constructor
        // default of false, so callers see null rather than false.
        return copyActionItemData(data).apply {
            dismissInBackstack = dismissInBackStack
            this.pageId = pageId
            this.delay = delay
        }
    }
}

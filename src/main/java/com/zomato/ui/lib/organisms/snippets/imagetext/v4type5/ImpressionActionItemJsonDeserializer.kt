/*
 * Turns action JSON into an ImpressionActionData. The parent deserializer first builds a plain
 * ActionItemData, its common fields are copied onto a new ImpressionActionData, and the "delay"
 * number from the same JSON object is then set on it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class ImpressionActionItemJsonDeserializer(TAG: String) : ActionItemJsonDeserializer (TAG){
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ImpressionActionData {
        val actionItemData = super.deserialize(json, typeOfT, context)
        var delay: Long? = null
        // A missing "delay" key leaves delay null, while "delay": 1500 gives 1500L.
        json?.asJsonObject?.get("delay")?.also {
            delay = it.asLong
        }
        val impressionActionData = actionItemData.toImpressionActionData().apply {
            this.delay = delay
        }

        return impressionActionData
    }

    /**
     * Only these four fields are copied, so enabled and any other state stay at their defaults on
     * the returned object.
     */
    private fun ActionItemData.toImpressionActionData(): ImpressionActionData {
        return ImpressionActionData().apply {
            this.actionType = this@toImpressionActionData.actionType
            this.payload = this@toImpressionActionData.payload
            this.position = this@toImpressionActionData.position
            this.postbackParams = this@toImpressionActionData.postbackParams
        }
    }
}

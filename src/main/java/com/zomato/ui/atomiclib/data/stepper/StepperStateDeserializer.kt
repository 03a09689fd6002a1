/*
 * Turns a stepper state JSON object into a StepperState by reading its type string and choosing
 * the matching subclass. It then hands the actual parsing to the Gson instance from AtomicLibInit.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<StepperState> {
    private val typeKey = "type"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StepperState? {

        if (json == null) return null

        val jsonObject = json.asJsonObject ?: return null
        val typeElement = jsonObject.get(typeKey) ?: return null
        val typeString = typeElement.asString ?: return null

        // "enabled" selects EnabledState, "disabled" and "disabled_with_count" both select
        // DisabledState, and any other type string returns null.
        val type = when (typeString) {
            StepperData.STATE_ACTIVE_VALUE -> StepperState.EnabledState::class.java
            StepperData.STATE_INACTIVE_VALUE -> StepperState.DisabledState::class.java
            StepperData.STATE_DISABLED_WHEN_COUNT -> StepperState.DisabledState::class.java
            else -> return null
        }

        // A nested object under a key equal to the type string takes priority. For example, with
        // {"type":"disabled","disabled":{"title":...}} the title comes from the inner object.
        var valueElement = jsonObject.get(typeString)
        if (valueElement != null) {
            val valueJsonObj = valueElement.asJsonObject
            if (valueJsonObj != null) {
                return AtomicLibInit.getGson()?.fromJson(valueJsonObj, type)
            }
        }

        // Without a nested object, the whole object is parsed, so a title placed beside type is
        // read. The result is null if getGson returns null.
        return AtomicLibInit.getGson()?.fromJson(jsonObject, type)
    }

}

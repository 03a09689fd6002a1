/*
 * Gson deserializer that builds a ButtonState from a JSON object: it reads the state's type
 * string, finds the button payload, and parses that payload as ButtonData with the library's
 * shared Gson.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class ButtonStateDeserializer : JsonDeserializer<ButtonState> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, jsonDeserializationContext: JsonDeserializationContext?): ButtonState {
        val buttonStateJson = jsonElement?.asJsonObject
        // A missing or JSON null "type" yields a null state type instead of failing.
        val stateType = buttonStateJson?.get("type")?.takeIf { !it.isJsonNull }?.asString
        // The button payload sits under "data", or else under the key named by "type"
        val data = buttonStateJson?.get("data")
            ?: buttonStateJson?.get(stateType)

        return ButtonState(stateType, AtomicLibInit.getGson()?.fromJson(data, ButtonData::class.java))
    }

    companion object
}

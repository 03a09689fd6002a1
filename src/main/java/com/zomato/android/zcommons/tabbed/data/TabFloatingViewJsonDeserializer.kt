/*
 * Turns a floating view JSON object into TabFloatingViewData. The id, type and config are read
 * first. The view's data is then parsed from the key named by the type, into a class chosen by
 * matching the type against the TabFloatingViewData constants.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleData
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

class TabFloatingViewJsonDeserializer : JsonDeserializer<TabFloatingViewData> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, jsonDeserializationContext: JsonDeserializationContext?): TabFloatingViewData {

        val jsonObject = jsonElement?.asJsonObject
        val gsonProvider = GsonProvider.getGson()

        val id = jsonObject?.get("id")?.asString
        val floatingViewType = jsonObject?.get("type")?.asString
        val config = gsonProvider.fromJson(jsonObject?.get("config"), Config::class.java)
        // If the element is null, the data is null and parsing is skipped.
        val floatingViewData = jsonElement?.asJsonObject?.let { parseFloatingViewData(it, floatingViewType) }

        return TabFloatingViewData(id, floatingViewType, floatingViewData, config)
    }

    // Parses the object stored under the key named by the floating view type
    private fun parseFloatingViewData(jsonObject: JsonObject?, floatingViewType: String?): Serializable? {

        // A null type returns null before any key lookup.
        return floatingViewType?.let {
            val floatingViewDataElement = jsonObject?.get(floatingViewType)
            // Example: for "type":"pip", the "pip" object becomes a MediaOverlay. For an unknown
            // type such as "banner", the elvis returns null.
            val floatingViewDataClass: Class<*>? = when (floatingViewType) {
                TabFloatingViewData.FLOATING_VIEW_TYPE_IMAGE -> ImageData::class.java
                TabFloatingViewData.FLOATING_VIEW_TYPE_BUTTON -> ButtonData::class.java
                TabFloatingViewData.FLOATING_VIEW_TYPE_1 -> FloatingViewType1Data::class.java
                TabFloatingViewData.FLOATING_VIEW_TYPE_TOGGLE -> GoldToggleData::class.java
                TabFloatingViewData.FLOATING_VIEW_TYPE_PIP -> MediaOverlay::class.java
                else -> null
            } ?: return null
            // The result is null if AtomicLibInit's Gson is null or the key is absent.
            return AtomicLibInit.getGson()?.fromJson(floatingViewDataElement, floatingViewDataClass) as Serializable?
        }
    }
}

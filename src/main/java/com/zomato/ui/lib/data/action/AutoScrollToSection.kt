/*
 * Describes a scroll target as a section type plus a free-form payload, and supplies its own Gson
 * deserializer. The deserializer reads section_type as a string, and for three recognised types it
 * also parses the object stored under that same key. The class is open, but the deserializer
 * always builds the base type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(AutoScrollToSection.AutoScrollToSectionJsonDeserializer::class)
open class AutoScrollToSection(@SerializedName("section_type")
                          @Expose
                          val sectionType: String? = null,
                          val data: Any? = null) : Serializable {

    companion object {}

    /**
     * All three tokens resolve to Any, so Gson returns its generic maps, lists, numbers or strings
     * rather than a specific class.
     */
    private class OrderItemCardTypeToken : TypeToken<Any>()
    private class CategoryHeaderTypeToken : TypeToken<Any>()
    private class MenuItemTypeToken : TypeToken<Any>()

    class AutoScrollToSectionJsonDeserializer: JsonDeserializer<AutoScrollToSection> {
        private fun parseData(obj: JsonObject?, sectionType: String?): Any? {
            // The type is lowercased only for matching; the lookup below keeps the original
            // casing, so "MENU_ITEM" is matched but read from the MENU_ITEM key.
            val type = when(sectionType?.lowercase()) {
                "order_item_card" -> OrderItemCardTypeToken().type
                "category_header" -> CategoryHeaderTypeToken().type
                "menu_item" -> MenuItemTypeToken().type
                else -> null
            }
            type ?: return null

            // A missing key returns null without calling Gson, and a null shared Gson also yields
            // null.
            return obj?.get(sectionType)?.let {
                AtomicLibInit.instance.gson?.fromJson(it, type)

            }
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AutoScrollToSection {
            // A null json leaves obj null, so both fields end up null; a non-object element makes
            // asJsonObject throw.
            val obj = json?.asJsonObject
            val sectionType: String? =
                AtomicLibInit.instance.gson?.fromJson(
                    obj?.get("section_type"),
                    String::class.java)

            return AutoScrollToSection(
                sectionType = sectionType,
                data = parseData(obj, sectionType)
            )
        }
    }
}

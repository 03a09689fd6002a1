/*
 * Turns one JSON story page into a ZStoriesNetworkData in two steps: deserialize reads the string
 * under story_page_type, then parseStoryPageData maps that string to a type token and parses the
 * object found under a key equal to it. Both steps parse through the Gson from GsonProvider, not
 * the passed context.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.android.zcommons.utils.GsonProvider
import java.lang.reflect.Type

class ZStoriesDeserialiser : JsonDeserializer<ZStoriesNetworkData> {

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ZStoriesNetworkData {
        // asJsonObject throws if the element is an array or primitive; a null element leaves
        // jsonObject null, and the result then holds a null type and a null payload.
        val jsonObject: JsonObject? = element?.asJsonObject
        val storyPageTypeElement = jsonObject?.get("story_page_type")
        val gson = GsonProvider.getGsonBuilder()
        val storyPageType = gson?.fromJson(storyPageTypeElement, String::class.java)
        val storyPageData = parseStoryPageData(jsonObject, storyPageType)
        return ZStoriesNetworkData(storyPageType, storyPageData)
    }

    // The page type picks the payload class; the payload sits under a key named like the page type.
    private fun parseStoryPageData(jsonObject: JsonObject?,
                                   storyPageType: String?): Any? {

        var typeToken: Type? = null

        // Matching ignores case, but the key lookup below uses the type exactly as sent:
        // "Story_Page_Type_2" picks ZStoryType2Data, then reads the key "Story_Page_Type_2".
        when(storyPageType?.lowercase()) {

            "story_page_type_1" ->
                typeToken = StoryType1TypeToken().type

            "story_page_type_2" ->
                typeToken = StoryType2TypeToken().type

            "story_page_type_3" ->
                typeToken = StoryType3TypeToken().type

            "story_page_type_4" ->
                typeToken = StoryType4TypeToken().type

            "story_page_type_5" ->
                typeToken = StoryType5TypeToken().type

            "story_page_type_6" ->
                typeToken = StoryType6TypeToken().type

            "story_page_type_7" ->
                typeToken = StoryType7TypeToken().type

            "story_page_type_8" ->
                typeToken = StoryType8TypeToken().type

        }

        // A missing or unlisted type gives a null payload, while the returned object still keeps
        // the type string.
        if (typeToken == null) {
            return null
        }

        // A missing key yields null here, and Gson returns null for a null element, so a known
        // type can still come back with no payload.
        val jsonObjectForPageType = jsonObject?.get(storyPageType)
        val gson = GsonProvider.getGsonBuilder()
        return gson?.fromJson(jsonObjectForPageType, typeToken)
    }
}

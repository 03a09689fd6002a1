/*
 * Gson type token for StoryTypeData, which ZStoriesDeserialiser creates for "story_page_type_6".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType6TypeToken internal constructor(): TypeToken<StoryTypeData>() { }

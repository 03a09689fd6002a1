/*
 * Gson type token for StoryData, which ZStoriesDeserialiser creates for "story_page_type_8".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType8TypeToken internal constructor(): TypeToken<StoryData>() { }

/*
 * Gson type token for ZStoryType1Data, which ZStoriesDeserialiser creates for "story_page_type_1".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType1TypeToken internal constructor(): TypeToken<ZStoryType1Data>() { }

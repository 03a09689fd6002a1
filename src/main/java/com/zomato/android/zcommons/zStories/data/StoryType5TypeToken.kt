/*
 * Gson type token for ZStoryType5Data, which ZStoriesDeserialiser creates for "story_page_type_5".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType5TypeToken internal constructor(): TypeToken<ZStoryType5Data>() { }

/*
 * Gson type token for ZStoryType3Data, which ZStoriesDeserialiser creates for "story_page_type_3".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType3TypeToken internal constructor(): TypeToken<ZStoryType3Data>() { }

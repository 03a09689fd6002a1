/*
 * Gson type token for ZStoryType2Data, which ZStoriesDeserialiser creates for "story_page_type_2".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType2TypeToken internal constructor(): TypeToken<ZStoryType2Data>() { }

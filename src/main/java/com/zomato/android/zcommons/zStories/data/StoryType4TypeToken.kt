/*
 * Gson type token for ZStoryType4Data, which ZStoriesDeserialiser creates for "story_page_type_4".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType4TypeToken internal constructor(): TypeToken<ZStoryType4Data>() { }

/*
 * Gson type token for ZStoryType7Data, which ZStoriesDeserialiser creates for "story_page_type_7".
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

class StoryType7TypeToken internal constructor(): TypeToken<ZStoryType7Data>() { }

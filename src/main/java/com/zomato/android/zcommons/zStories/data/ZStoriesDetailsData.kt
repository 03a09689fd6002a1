package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** The answer of the stories' page-details request; no caller reads a field of it yet. */
class ZStoriesDetailsData : Serializable

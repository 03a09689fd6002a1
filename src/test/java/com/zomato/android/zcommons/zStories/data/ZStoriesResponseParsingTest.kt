/*
 * Checks how Gson reads a stories response into typed pages. Each story names its page type and
 * carries its payload under a key of that same name. That payload is read as StoryData for type 8
 * and StoryTypeData for type 6, and is left null for a type with no class. The paging fields are
 * read as well.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ZStoriesResponseParsingTest {

    /**
     * The second story writes both its type and its key in upper case and is still expected to
     * parse; the third names a type with no class.
     */
    private val json = """
        {
          "collections": [{
            "id": "c1",
            "stories": [
              {"story_page_type": "story_page_type_8",
               "story_page_type_8": {"bg_image": {"url": "https://img/bg.png"},
                                     "parallax_images": [{"image": {"url": "https://img/p1.png"}}]}},
              {"story_page_type": "STORY_PAGE_TYPE_6",
               "STORY_PAGE_TYPE_6": {"parallax_images": [{"should_ignore_parallax": true}]}},
              {"story_page_type": "story_page_type_99", "story_page_type_99": {}}
            ]
          }],
          "total_items": 3,
          "has_next_page": true
        }
    """.trimIndent()

    @Test
    fun eachStoryPayloadIsReadAsTheClassOfItsPageType() {
        val response = Gson().fromJson(json, ZStoriesResponse::class.java)
        val stories = response.collections!!.single().stories!!

        val type8 = stories[0].storyPageData as StoryData
        assertEquals("https://img/bg.png", type8.bgImage?.url)
        assertEquals("https://img/p1.png", type8.parallaxImages!!.single().image?.url)
        val type6 = stories[1].storyPageData as StoryTypeData
        assertEquals(true, type6.parallaxImages!!.single().shouldIgnoreParallax)
        assertNull(stories[2].storyPageData)
        // total_items is read as a Long, hence 3L.
        assertEquals(3L, response.totalItems)
        assertTrue(response.hasNextPage == true)
    }
}

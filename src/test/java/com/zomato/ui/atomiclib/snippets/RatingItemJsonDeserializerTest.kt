/*
 * Checks Gson parsing of RatingSnippetItemData and ButtonState, whose payload sits under a key
 * named by the type value. A rating reads its payload into the class for that type, and an unknown
 * type or a missing payload gives null. A button state prefers its data key and falls back to the
 * key its type names. setUp initialises AtomicLibInit before each test.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.button.ButtonState
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingItemJsonDeserializerTest {

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun aRatingIsReadFromTheKeyItsTypeNamesIntoTheClassOfThatType() {
        val item = Gson().fromJson(
            """{"type":"block","block":{"alignment":"center"}}""",
            RatingSnippetItemData::class.java
        )
        assertEquals("block", item.ratingType)
        // BlockRatingItemData is compared with equals, so the parsed alignment must match field
        // for field.
        assertEquals(BlockRatingItemData(alignment = "center"), item.ratingData)
    }

    @Test
    fun anUnknownTypeOrAMissingPayloadGivesNoRatingData() {
        val unknown = Gson().fromJson("""{"type":"sparkles","sparkles":{}}""", RatingSnippetItemData::class.java)
        assertEquals("sparkles", unknown.ratingType)
        assertNull(unknown.ratingData)
        assertNull(Gson().fromJson("""{"type":"block"}""", RatingSnippetItemData::class.java).ratingData)
    }

    @Test
    fun aButtonStateTakesItsButtonFromDataOrElseFromTheKeyItsTypeNames() {
        // Both data and the added key are present. data wins, so the text is "Added" and the "x"
        // under added is ignored.
        val fromData = Gson().fromJson("""{"type":"added","data":{"text":"Added"},"added":{"text":"x"}}""", ButtonState::class.java)
        assertEquals("added", fromData.type)
        assertEquals("Added", fromData.data?.text)
        val fromTypeKey = Gson().fromJson("""{"type":"add","add":{"text":"Add"}}""", ButtonState::class.java)
        assertEquals("Add", fromTypeKey.data?.text)
        // A type with neither a data key nor a matching type key leaves data null.
        assertNull(Gson().fromJson("""{"type":"none"}""", ButtonState::class.java).data)
    }
}

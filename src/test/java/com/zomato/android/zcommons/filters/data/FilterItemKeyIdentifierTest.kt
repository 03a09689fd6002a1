package com.zomato.android.zcommons.filters.data

import android.app.Application
import com.zomato.android.zcommons.utils.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterItemKeyIdentifierTest {

    private fun sectionItems(json: String): List<FilterObject.FilterItem> =
        GsonProvider.gson.fromJson(json, FilterObject.FilterContainer::class.java)
            .sectionalFilterList!!.single().items!!

    @Test
    fun aSectionsPillGivesThePostKeyValueNamedByItsIdentifier() {
        val items = sectionItems(
            """{"filter_sections":[{"id":"cuisines","filters":[
                 {"post_key":"{\"sort\":\"rating\",\"cuisine\":\"12\"}","key_identifier":"cuisine"},
                 {"post_key":"{\"sort\":\"rating\"}","key_identifier":"cuisine"},
                 {"post_key":"not json","key_identifier":"cuisine"},
                 {"key_identifier":"cuisine"}]}]}"""
        )
        assertEquals("12", items[0].getKeyIdentifierValue())
        // No key of that name: the first value of the post key stands in.
        assertEquals("rating", items[1].getKeyIdentifierValue())
        assertNull(items[2].getKeyIdentifierValue())
        assertNull(items[3].getKeyIdentifierValue())
    }
}

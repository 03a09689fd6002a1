package com.zomato.android.zcommons.faq.views

import com.evdara.app.AppHostRunner
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The FAQ page's rows as the deserializer reads them and the curator lays them out: a row's kind
 * comes from its type, else its layout config; rows of no known kind add nothing; an accordion's
 * snippet config gives its corners and a separator row after it; an image-text list adds its title
 * before its items, and nothing when it has no items.
 */
@RunWith(AppHostRunner::class)
class GenericFaqCuratorImplTest {

    private fun rows(results: String) =
        BaseGsonParser.getGson(null).fromJson("{\"results\": $results}", GenericFaqResponse::class.java).results

    @Test
    fun rowsAreReadByTypeElseLayoutConfigAndUnknownRowsAddNothing() {
        val rows = rows("""[
            {"layout_config": {"snippet_type": "text_snippet_type_1"}, "text_snippet_type_1": {"title": {"text": "By layout"}}},
            {"type": "poll_snippet", "poll_snippet": {}},
            {"type": "accordion_snippet_type_5", "accordion_snippet_type_5": {"subtitle1": {"text": "Q"}},
             "snippet_config": {"top_radius": 4, "bottom_radius": 6, "bottom_separator": {"type": "line"}}}
        ]""")
        assertNull(rows!![1]!!.data)

        val items = GenericFaqCuratorImpl().buildItemList(rows)

        assertEquals("By layout", (items[0] as ZTextData).text)
        val accordion = items[1] as AccordionSnippetDataType5
        assertEquals(4f, accordion.topRadius)
        assertEquals(6f, accordion.bottomRadius)
        assertEquals("line", (items[2] as SnippetConfigSeparatorType).type)
        assertEquals(3, items.size)
    }

    @Test
    fun aRowWhoseLayoutConfigHasNoSnippetTypeAddsNothingAndTheOtherRowsStay() {
        val items = GenericFaqCuratorImpl().buildItemList(rows("""[
            {"layout_config": {}},
            {"type": "text_snippet_type_1", "text_snippet_type_1": {"title": {"text": "Kept"}}}
        ]"""))

        assertEquals(listOf("Kept"), items.map { (it as ZTextData).text })
    }

    @Test
    fun imageTextListAddsItsTitleFirstAndNothingWithoutItems() {
        val items = GenericFaqCuratorImpl().buildItemList(rows("""[
            {"type": "v2_image_text_snippet_type_60", "v2_image_text_snippet_type_60": {"title": {"text": "Guides"},
             "items": [{"title": {"text": "Returns"}}, {"title": {"text": "Refunds"}}]}},
            {"type": "v2_image_text_snippet_type_60", "v2_image_text_snippet_type_60": {"title": {"text": "Empty"}, "items": []}}
        ]"""))

        assertEquals(3, items.size)
        assertEquals("Guides", (items[0] as ZTextViewData).itemData?.textData?.text)
        assertTrue(items[0] is ZTextViewData && (items[0] as ZTextViewData).spacingConfiguration != null)
        assertEquals(listOf("Returns", "Refunds"), items.drop(1).map { (it as V2ImageTextSnippetType60Data).titleData?.text })
    }
}

/*
 * Parses type 20 text snippets with a Gson that uses SnippetJsonDeserializer for
 * SnippetResponseData, then binds them with the renderer onto a themed parent. Before each test
 * the type is registered under this test's own TAG, and the same TAG is given to the deserializer
 * so that it looks the type up there. The listener records every data object it is handed, so the
 * test can check that a tap delivers the bound object itself.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.init.SnippetTypeRegistry
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The type 20 text snippet as a server sends it: parsed by the snippet deserializer (its type is
 * registered here, as no kit that shows it registers it yet) and shown by its renderer.
 */
@RunWith(AppHostRunner::class)
class TextSnippetType20VRTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(SnippetResponseData::class.java, SnippetJsonDeserializer(TAG))
        .create()
    private val clicked = mutableListOf<TextSnippetType20Data?>()
    private val renderer = TextSnippetType20VR(object : TextSnippetType20Listener {
        override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
            clicked += data
        }
    })
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Before
    fun registerType() {
        // Runs before each test; served() casts the parsed payload to TextSnippetType20Data, so it
        // needs this mapping in place first.
        SnippetTypeRegistry.register(TAG, "text_snippet_type_20", TextSnippetType20Data::class.java)
    }

    /**
     * Wraps the given fields in the envelope the deserializer reads, where the type key picks the
     * class and data holds the fields. The cast fails the test if another class comes back.
     */
    private fun served(data: String) =
        gson.fromJson("""{"type":"text_snippet_type_20","data":$data}""", SnippetResponseData::class.java)
            .snippetData as TextSnippetType20Data

    /**
     * Child 0 of the row is the title and child 1 the right title.
     */
    private fun texts(holder: ViewHolder<TextSnippetType20Data>): List<TextView> {
        val row = holder.itemView as TextSnippetType20View
        return listOf(row.getChildAt(0) as TextView, row.getChildAt(1) as TextView)
    }

    @Test
    fun servedRowShowsItsTitlesAndItsTapReachesTheListener() {
        val data = served("""{"title":{"text":"Wallet balance"},"right_title":{"text":"120.00"}}""")
        val holder = renderer.createViewHolder(parent).also { renderer.bindView(data, it) }

        assertEquals(listOf("Wallet balance", "120.00"), texts(holder).map { it.text.toString() })
        holder.itemView.performClick()
        assertEquals(1, clicked.size)
        // assertSame requires the listener to receive the bound instance, not just an equal one.
        assertSame(data, clicked.single())
    }

    @Test
    fun aRecycledRowWithoutARightTitleHidesTheOldOne() {
        val holder = renderer.createViewHolder(parent)
        renderer.bindView(served("""{"title":{"text":"Wallet"},"right_title":{"text":"120.00"}}"""), holder)
        // The same holder is rebound with no right_title, as a recycled row would be, so the old
        // 120.00 must not stay visible.
        renderer.bindView(served("""{"title":{"text":"Offers"}}"""), holder)

        val (title, rightTitle) = texts(holder)
        assertEquals("Offers", title.text.toString())
        assertEquals(View.GONE, rightTitle.visibility)
    }

    private companion object {
        const val TAG = "text_snippet_type_20_test"
    }
}

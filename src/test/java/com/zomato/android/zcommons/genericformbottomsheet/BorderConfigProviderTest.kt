/*
 * Checks one case of BorderConfigProvider: a single check box row with a border on all four edges
 * and only a top radius. The provider is built from an adapter holding that row, the application
 * context held weakly, and 0. For that row the test expects the bottom edge to be dropped while
 * left, top and right stay.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BorderConfigProviderTest {

    @Test
    fun checkBoxRowKeepsTopAndBottomEdgesOnlyWhereItsCornerIsRounded() {
        val row = CheckBoxSnippetType6Data(id = "terms").apply {
            border = Border(config = Border.Config(left = true, top = true, right = true, bottom = true))
            topRadius = 12f
        }
        // updateItems puts the row at position 0, the position queried below.
        val adapter = UniversalAdapter(emptyList()).apply { updateItems(listOf(row)) }
        val provider = BorderConfigProvider(adapter, WeakReference(RuntimeEnvironment.getApplication()), 0)

        assertEquals(Border.Config(left = true, top = true, right = true, bottom = false), provider.getBorderConfig(0))
    }
}

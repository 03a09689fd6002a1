/*
 * Binds EmptySnippetData into one EmptySnippetVR holder three times and reads the item view's
 * layout height after each bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmptySnippetVRTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    private val renderer = EmptySnippetVR()

    @Test
    fun theGapTakesTheHeightInDpElseTheFallbackInPixels() {
        val holder = renderer.createViewHolder(parent)
        // height is given in dp and converted with ViewUtils2.dpToPx, so 20 becomes dpToPx(20);
        // cornerRadius does not change the height.
        renderer.bindView(EmptySnippetData(height = 20, cornerRadius = 4f), holder)
        assertEquals(ViewUtils2.dpToPx(20), holder.itemView.layoutParams.height)

        // With no height, fallbackHeight is used as pixels unchanged, so 7 stays 7. With neither
        // set, the height is 0. Reusing one holder shows that each bind overwrites the previous
        // height.
        renderer.bindView(EmptySnippetData(fallbackHeight = 7), holder)
        assertEquals(7, holder.itemView.layoutParams.height)

        renderer.bindView(EmptySnippetData(), holder)
        assertEquals(0, holder.itemView.layoutParams.height)
    }
}

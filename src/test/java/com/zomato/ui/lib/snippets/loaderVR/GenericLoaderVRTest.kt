/*
 * Checks that GenericLoaderVR accepts LoaderData2 and that the row it creates has a match_parent
 * height with an indeterminate ProgressBar as its first child. No data is bound, so only the
 * created view is checked.
 */
package com.zomato.ui.lib.snippets.loaderVR

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenericLoaderVRTest {

    @Test
    fun theLoaderRowFillsItsParentWithASpinningIndicator() {
        val renderer = GenericLoaderVR()
        assertTrue(renderer.canRender(LoaderData2(120)))

        val view = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication())).itemView as ViewGroup
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.layoutParams.height)
        assertTrue((view.getChildAt(0) as ProgressBar).isIndeterminate)
    }
}

/*
 * Binds two V2ImageTextSnippetType79Data in a row with animateSubtitle2TextChange on. It then
 * checks that textSwitcherSt2's current view shows the second subtitle, so an animated change on
 * rebind still ends on the new text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class ZV2ImageTextSnippetType79Test {

    @Test
    fun aSnippetBoundAgainShowsItsNewAnimatedSubtitle() {
        val snippet = ZV2ImageTextSnippetType79(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

        snippet.setData(V2ImageTextSnippetType79Data(title2Data = TextData("2 left"), animateSubtitle2TextChange = true))
        snippet.setData(V2ImageTextSnippetType79Data(title2Data = TextData("1 left"), animateSubtitle2TextChange = true))

        // currentView is read instead of a fixed child, because the view showing the text is
        // whichever one the switcher currently displays.
        assertEquals("1 left", (snippet.textSwitcherSt2.currentView as TextView).text.toString())
    }
}

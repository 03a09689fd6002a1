/*
 * Checks that ZV2ImageTextSnippetType40 puts back the very background object it started with when
 * data without a border follows data with one, as when a reused card is bound again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import androidx.appcompat.view.ContextThemeWrapper
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.ui.atomiclib.data.image.Border
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class ZV2ImageTextSnippetType40Test {

    @Test
    fun aCardWithoutABorderDropsTheBorderOfTheCardShownBeforeIt() {
        // A themed context, so the views inflated from its layout can resolve theme attributes.
        val card = ZV2ImageTextSnippetType40(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val plainBackground = card.background

        card.setData(V2ImageTextSnippetDataType40(id = "bordered").apply { border = Border(width = 2f, radius = 8f) })
        card.setData(V2ImageTextSnippetDataType40(id = "plain"))

        // assertSame checks identity: a new drawable that looks the same would fail.
        assertSame(plainBackground, card.background)
    }
}

/*
 * Parses a SnippetConfigSeparator with an animation_config object and checks through its toString
 * that the animation config survives parsing. AtomicLibInit is initialised first, inside the test.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnippetSeparatorDataDeserializerTest {

    @Test
    fun aSeparatorKeepsItsAnimationConfig() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })

        val separator = Gson().fromJson("""{"type":"line","animation_config":{"delay":100,"duration":300}}""", SnippetConfigSeparator::class.java)

        // The check relies on toString printing the field as animationConfig=null when it is
        // empty.
        assertFalse(separator.toString().contains("animationConfig=null"))
    }
}

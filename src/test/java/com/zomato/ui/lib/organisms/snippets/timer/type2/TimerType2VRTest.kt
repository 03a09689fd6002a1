/*
 * Binds a type 2 timer whose title text is "2" and advances Robolectric's paused main looper to
 * watch it count down. The countdown writes each new value back into the DynamicTimerData's title.
 * The listener records the click action it receives when the timer finishes.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.os.Looper
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.timer.DynamicTimerData
import java.time.Duration
import org.junit.Assert.assertEquals
import androidx.appcompat.view.ContextThemeWrapper
import com.evdara.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimerType2VRTest {

    private val finished = mutableListOf<ActionItemData?>()
    private val renderer = TimerType2VR(object : TimerSnippetType2Listener {
        override fun onTimerSnippetType2Finished(clickAction: ActionItemData?) {
            finished += clickAction
        }
    })

    @Test
    fun theTimerCountsDownIntoItsTextAndReportsItsEndOnce() {
        val action = ActionItemData()
        val timer = DynamicTimerData(title = TextData("2"), clickAction = action)
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        renderer.bindView(TimerSnippetDataType2(timerData = timer), holder)

        // One second of looper time takes the text from 2 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1", timer.title?.text)
        // Five more seconds run well past zero, and the single entry in finished shows the end is
        // reported once even though the looper kept running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("0", timer.title?.text)
        assertEquals(listOf(action), finished)
    }
}

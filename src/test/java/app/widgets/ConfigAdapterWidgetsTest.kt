/*
 * Builds a real activity holding a RecyclerView and gives ConfigAdapter one reward config and one
 * comment config through submitList. It then waits until both texts are on screen and checks that
 * the whole list is readable.
 */
package app.widgets

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixnenex.HPIxneNexConfig
import app.reward.DorneViaConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.assertReadable
import com.evdara.app.await
import com.evdara.app.findWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

// The reward and comment widgets as the adapter of the app's lists shows them.
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfigAdapterWidgetsTest {

    @Test
    fun theRewardAndCommentWidgetsShowTheirTexts() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(FrameLayout(host).apply { addView(list) })
        // Rows exist only after the list has laid out the submitted items, so the check below
        // polls with await before the plain lookup of the reward text.
        list.adapter = ConfigAdapter().apply {
            submitList(listOf(DorneViaConfig(title = "Reward won", subTitle = "On your next order"),
                HPIxneNexConfig("Anything else?", "Your feedback", "")))
        }
        await { findWithText(list, "Anything else?") }
        // The comment row has already been found by now, so the reward row is looked up once and
        // must not be null.
        findWithText(list, "Reward won")!!
        assertReadable(list)
    }
}

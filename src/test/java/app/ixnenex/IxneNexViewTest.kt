/*
 * Binds two HPIxneNexConfig objects in turn to one IxneNexView, then edits its comment field once.
 * The owner's handleHorizontalAction is expected to receive exactly one call, carrying the second
 * config. The owner is a BaseViewModel stub that records each received config's hintText.
 */
package app.ixnenex

import android.app.Application
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import app.base.BaseViewModel
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxneNexViewTest {

    @Test
    fun aReboundViewSendsOneActionPerEditWithTheNewConfig() {
        val app = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<String?>()
        val owner = object : BaseViewModel<Any, Any>(app) {
            override fun <T> handleHorizontalAction(action: String, data: T) {
                sent.add((data as HPIxneNexConfig).hintText)
            }
        }
        val view = IxneNexView(ContextThemeWrapper(app, R.style.AppTheme))
        view.bindConfig(HPIxneNexConfig(hintText = "first", text = "a").apply { setOwner(owner) })
        view.bindConfig(HPIxneNexConfig(hintText = "second", text = "b").apply { setOwner(owner) })

        // Setting text on commentEt is the single edit. The listener from the first bind must not
        // report it too.
        view.findViewById<EditText>(R.id.commentEt).setText("typed")

        // A single entry, "second", shows that the first binding sends nothing once the view has
        // been rebound.
        assertEquals(listOf("second"), sent)
    }
}

/*
 * Checks that a CheckBox's change listener can tell a change made through
 * setCheckedProgrammatically from a plain isChecked assignment, by recording
 * isCheckedProgrammatically on each change.
 */
package app.text

import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewExtensionsTest {

    @Test
    fun aSwitchSetFromDataIsNotTakenForTheUsersToggle() {
        val box = CheckBox(RuntimeEnvironment.getApplication())
        val programmatic = mutableListOf<Boolean>()
        box.setOnCheckedChangeListener { button, _ -> programmatic.add(button.isCheckedProgrammatically) }

        box.setCheckedProgrammatically(true)
        box.isChecked = false

        // The first entry comes from the programmatic call and the second from the direct
        // assignment.
        assertEquals(listOf(true, false), programmatic)
    }
}

/*
 * Inflates DialogHpAskPermissionBinding. Checks that the binding DataBindingUtil finds on its root
 * is a HeaderBinding, and that its headerHtv and valueView fields are the same view objects
 * findViewById returns from that root.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdara.app.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogHpAskPermissionBindingTest {

    @Test
    fun theAppsPermissionDialogAndTheKitsShareOneBindingOfTheLayout() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        val binding = DialogHpAskPermissionBinding.inflate(inflater)

        // The root's registered binding is a HeaderBinding, so both binding types rest on one
        // inflated layout.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(binding.root) is HeaderBinding)
        assertSame(binding.root.findViewById(R.id.headerHtv), binding.headerHtv)
        assertSame(binding.root.findViewById(R.id.valueView), binding.valueView)
    }
}

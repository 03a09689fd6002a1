/*
 * Inflates view_hp_no_orders_found through DataBindingUtil as a NoOrdersFoundBinding, then checks
 * that its actionButton field is the very view with id actionButton in the inflated root.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdara.app.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoOrdersFoundBindingTest {

    @Test
    fun noOrdersStateBindsItsActionButton() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        // There is no parent and attachToParent is false, so the root stands alone.
        val binding = DataBindingUtil.inflate<NoOrdersFoundBinding>(inflater, R.layout.view_hp_no_orders_found, null, false)

        assertSame(binding.root.findViewById(R.id.actionButton), binding.actionButton)
    }
}

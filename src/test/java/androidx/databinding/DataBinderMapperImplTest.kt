/*
 * Checks that DataBindingUtil finds the generated binding classes when it inflates layouts. The
 * first test inflates by layout id and expects the home binding, with its view field matching the
 * view found by id. The second inflates through TabPagerBinding and expects the TabPagerBinding2
 * subclass with both fields bound.
 */
package androidx.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.databinding.TabPagerBinding
import app.databinding.TabPagerBinding2
import binding.ActivityHyperpureHomeBinding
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
class DataBinderMapperImplTest {

    @Test
    fun dataBindingUtilFindsTheBindingOfAJoinedModuleAndBindsItsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_elsavo_home, null, false)

        assertTrue(binding is ActivityHyperpureHomeBinding)
        val home = binding as ActivityHyperpureHomeBinding
        assertSame(home.root.findViewById(R.id.main_container), home.mainContainer)
        // getBinding returns the same instance, which shows that inflate attached the binding to
        // its root view.
        assertSame(home, DataBindingUtil.getBinding<ViewDataBinding>(home.root))
    }

    @Test
    fun theTabsScreenBindingInflatesThroughTheAppModuleMapper() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

        val binding = TabPagerBinding.inflate(LayoutInflater.from(context), null, false)

        // The static inflate returns the subclass that the app module's mapper chooses for this
        // layout.
        assertTrue(binding is TabPagerBinding2)
        assertSame(binding.root.findViewById(R.id.tab), binding.tabLayout)
        assertSame(binding.root.findViewById(R.id.pager), binding.viewPager)
    }
}

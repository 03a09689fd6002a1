package androidx.databinding

import android.view.LayoutInflater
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
        assertSame(home, DataBindingUtil.getBinding<ViewDataBinding>(home.root))
    }
}

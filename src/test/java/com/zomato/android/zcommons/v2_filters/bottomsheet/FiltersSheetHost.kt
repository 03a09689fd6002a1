package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R as AppR
import com.google.gson.Gson
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.network.AeroBarItem
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The screen that shows the filter sheets in their tests: it keeps the keys each Apply hands it. */
class FiltersHostActivity : AppCompatActivity(), FilterChangeListener {
    val applied = mutableListOf<Pair<Set<String>, Set<String>>>()
    override fun onFiltersApplied(
        appliedKeys: Set<String>,
        removedKeys: Set<String>,
        modalMap: Map<String, TextData>,
        modalParams: SearchData.CommonFilterModalParams?,
    ) {
        applied.add(appliedKeys to removedKeys)
    }
}

/**
 * The set-up the v2 and v3 filter sheet tests share: [server] started and named by [tag] for the
 * commons kit's requests, the UI library's context, and the host screen on the app's theme.
 */
internal fun openFiltersHost(server: MockWebServer, tag: String): FiltersHostActivity {
    server.start()
    val url = server.url("/").toString()
    NetworkConfigHolder.registerTag(tag, object : AeroBarItem {
        override fun baseUrl() = url
    })
    RetrofitHelper.initialize(tag)
    ZCommonsInit.init(object : ZCommonsInit.Communicator {
        override fun log(message: String) {}
        override fun getNetworkKey(): String = tag
        override fun onFilterPillBound() {}
    }, object : ZCommonsInit.Provider {
        override val baseUrl: String? = null
        override val parserConfig: String? = null
    }, null)
    AtomicLibInit.init(object : AtomicLibInit {
        override val context: Context = RuntimeEnvironment.getApplication().apply { setTheme(AppR.style.AppTheme) }
        override val gson: Gson = Gson()
    })
    val controller = Robolectric.buildActivity(FiltersHostActivity::class.java)
    controller.get().setTheme(AppR.style.AppTheme)
    return controller.setup().get()
}

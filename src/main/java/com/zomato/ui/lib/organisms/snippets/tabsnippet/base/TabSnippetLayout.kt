package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

/**
 * Holds the tab rail that a tab snippet's data asks for (type 5: [ZTabSnippetType5]) as its one
 * child, made on the first data. The listener hears the rail's taps; with [setSetListenerAfterSetData]
 * it is handed to the rail only once the data is set.
 */
class TabSnippetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<TabSnippetData> {

    /** Asks a bound row to show its changed tab items without rebuilding the rail. */
    class TabSnippetItemChangePayload

    private var listener: TabSnippetListener? = null
    private var listenAfterSetData = false
    private var viewPager: ViewPager? = null

    private val tabSnippet: BaseTabSnippet?
        get() = getChildAt(0) as? BaseTabSnippet

    fun setSetListenerAfterSetData(listenAfterSetData: Boolean) {
        this.listenAfterSetData = listenAfterSetData
    }

    fun setListener(listener: TabSnippetListener?) {
        this.listener = listener
        if (!listenAfterSetData) tabSnippet?.interaction = listener
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
        tabSnippet?.setupWithViewPager(viewPager)
    }

    /** Scrolls the rail so the tab at [position] shows. */
    fun scrollToTabPosition(position: Int?) {
        val rail = tabSnippet ?: return
        val tab = rail.getTabAt(position ?: return) ?: return
        rail.post { rail.smoothScrollTo(tab.view.left, 0) }
    }

    override fun setData(data: TabSnippetData?) {
        if (data is TabSnippetType5Data) {
            val rail = getChildAt(0) as? ZTabSnippetType5 ?: ZTabSnippetType5(context).also {
                removeAllViews()
                addView(it)
                it.setupWithViewPager(viewPager)
            }
            rail.setData(data)
            rail.interaction = listener
        }
    }
}

/*
 * Pager view that turns a list of paired items into a ViewPagerSnippetType6Adapter, adding no
 * setup of its own once its view is created.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerSnippetView(ctx, set, defStyleAttr) {

    override fun onViewCreated(view: View) {
    }

    override fun createAdapter(data: List<ViewPagerSnippetType6CombinedItemData>): ViewPagerSnippetType6Adapter {
        return ViewPagerSnippetType6Adapter(data)
    }
}

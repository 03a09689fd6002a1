package com.zomato.android.zcommons.faq.helpers

import com.zomato.android.zcommons.faq.models.ToolbarData2

/** The FAQ screen's host, told of the header that the FAQ data brings. */
interface GenericFaqListener {
    fun onFaqAction(action: ToolbarData2)
}

/** A host that shows the FAQ header in its own toolbar. */
interface FaqToolbarHost : GenericFaqListener {
    fun setToolbarData(model: ToolbarData2)

    override fun onFaqAction(action: ToolbarData2) = setToolbarData(action)
}

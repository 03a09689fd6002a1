package com.zomato.chatsdk.chatuikit.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * Gives the chat window's message rows room on both sides, where the swipe's icon is drawn; other
 * rows get none.
 */
class SwipeDecorator(
    private val spacing: Int,
    private val adapter: UniversalAdapter
) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (adapter.getItem(position) !is BaseMessage) return null
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = spacing
            override fun getRightSpacing(): Int = spacing
        }
    }
}

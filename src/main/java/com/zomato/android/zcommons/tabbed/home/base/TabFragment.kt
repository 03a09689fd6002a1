/*
 * A tab fragment that asks a parent StatusBarHost to update the status bar each time its lazy stub
 * becomes ready.
 */
package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.data.StatusBarHost

abstract class TabFragment : LazyStubFragment() {

    override fun onStubReady() {
        super.onStubReady()
        showParentSnippet()
    }

    protected open fun showParentSnippet() {
        // Does nothing when getFromParent finds no StatusBarHost.
        getFromParent(StatusBarHost::class.java)?.updateStatusBar(activity = activity)
    }
}

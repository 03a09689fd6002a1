/*
 * Declares the header contract of the generic header page: createOffsetListener builds an app bar
 * offset listener from the caller's collapsed, expanded and state-query callbacks, and bindHeader
 * fills a view from header snippet data with an optional blur click listener.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.data.interfaces.ActionHandlerInterface
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/** Binds the page's collapsing header and follows the app bar's scroll. */
interface HomeListHeaderHelper {
    fun createOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener

    fun bindHeader(
        actionHandler: ActionHandlerInterface?,
        view: View,
        data: HeaderSnippetType1Data,
        blurViewClickListener: View.OnClickListener?
    )
}

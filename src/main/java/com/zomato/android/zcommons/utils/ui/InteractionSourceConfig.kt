package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A commons kit screen as the source of its snippets' interactions: its click actions go to the
 * click handler that the kit registered under [interactionSource].
 */
open class InteractionSourceConfig(
    interactionSource: String?,
    sourceActivity: FragmentActivity,
    overrideSourceKey: String? = null,
    val sourceFragment: Fragment? = null,
) : BaseSnippetInteractionHandler(interactionSource, sourceActivity, overrideSourceKey.orEmpty()) {

    /** Returns whether the kit's handler took the action; none is taken without one. */
    fun handleClickAction(data: ActionItemData?): Boolean {
        data ?: return false
        return CommonsHandlerRegistry.getClickActionHandler(sourceIdentifier)
            ?.handleClickAction(data, activity) ?: false
    }
}

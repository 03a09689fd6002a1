package com.zomato.android.zcommons.genericlisting.utils

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler

/**
 * The listing's snippets and buttons hand their actions here: the kit's click handler takes them
 * first, and the listing's own (a page refresh or close) go to its view model.
 */
class GenericListingActionHandlerImpl(
    activity: FragmentActivity?,
    private val viewModel: GenericListingVMImpl
) : BaseSnippetInteractionHandler(viewModel.commonsKitTag, requireNotNull(activity), "generic_listing"), ActionHandler {

    override fun handleClickAction(data: ActionItemData?): Boolean =
        super.handleClickAction(data) || run { viewModel.handleActionItem(data); false }
}

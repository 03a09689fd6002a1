package com.zomato.android.zcommons.baseinterface

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.kits.zcommonscore.base.views.fragments.BaseFragment

/**
 * A commons kit screen's fragment: it takes the kit tag of its activity (else the "KeyCommonsTag"
 * argument) and hands it to its callbacks once its view exists.
 */
abstract class BaseCommonsKitFragment : BaseFragment() {

    private var commonsKitTag: String = ""

    open fun getFragmentCallbacks(): CommonsFragmentCallbacks? = getCommonsCallbacks() ?: getInteractionListener()

    /** The callbacks under the names that the stories' fragments give them. */
    open fun getCommonsCallbacks(): CommonsFragmentCallbacks? = null
    open fun getInteractionListener(): CommonsFragmentCallbacks? = null

    fun getCommonsKitTag() = commonsKitTag

    /** The source that the fragment's snippets hand their actions to: the kit tag. */
    fun getBlockHandler(): String = commonsKitTag

    /** Hands the action to the click handler of the kit tag; without one the click does nothing. */
    protected fun resolveClickAction(data: ActionItemData?, flowType: ActionFlowType) = resolveActionItem(data, flowType, null)

    /** Hands an action to the click handler of this screen's kit, reporting an api call to [source]. */
    fun resolveActionItem(data: ActionItemData?, flowType: ActionFlowType, source: ActionSourceData? = this as? ActionSourceData) {
        data ?: return
        CommonsHandlerRegistry.getClickActionHandler(commonsKitTag)
            ?.handleClickAction(data, activity, source, flowType = flowType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonsKitTag = (activity as? BaseAppCompactActivity)?.commonsTag
            ?: arguments?.getString("KeyCommonsTag")
            ?: throw Exception("tag not registered")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFragmentCallbacks()?.setCurrentTag(commonsKitTag)
    }
}

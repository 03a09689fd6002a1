/*
 * Gives lazily inflated fragments a commons tag and uses it to route click actions to the handler
 * registered under that tag. onCreate sets the tag, taking it from the host activity first and
 * from the fragment arguments second. resolveClickAction and onStubViewCreated both read the tag,
 * so they depend on onCreate having run first.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData

abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {

    companion object{
        fun putCommonsTag(tag: String, bundle: Bundle) {
            // The key must match the one onCreate reads from arguments.
            bundle.putString("KeyCommonsTag", tag)
        }
    }

    private var commonsTag: String = ""

    abstract val callbacks: CommonsFragmentCallbacks?

    fun getCommonsTag() = commonsTag

    protected fun resolveClickAction(data: ActionItemData?, flowType: ActionFlowType, sourceData: ActionSourceData? = null) {
        val handler: BaseCommonsClickActionHandler? = CommonsHandlerRegistry.getClickActionHandler(commonsTag)
        // Does nothing when data is null or when no handler is registered for the tag.
        handler?.handleClickAction(data ?: return, activity, sourceData, flowType = flowType)
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        callbacks?.setCurrentTag(getCommonsTag())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = (activity as? BaseAppCompactActivity)
        // Throws when neither source yields a tag, so a fragment hosted elsewhere must get
        // putCommonsTag on its arguments before it is created.
        commonsTag = activity?.commonsTag
            ?: arguments?.getString("KeyCommonsTag")
                    ?: throw Exception("tag not registered")
    }
}

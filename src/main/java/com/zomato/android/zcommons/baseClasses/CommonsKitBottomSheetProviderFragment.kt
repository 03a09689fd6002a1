/*
 * Base bottom-sheet fragment that resolves a commons tag in onCreate and uses it for every lookup
 * in CommonsHandlerRegistry: click handling, Gson parser choice and the interaction listener's
 * current tag. The tag must be resolvable when the fragment is created, either from a
 * BaseAppCompactActivity host or from arguments filled by putCommonsTag. Otherwise onCreate
 * throws.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.init.AtomicLibInit

abstract class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {
    /**
     * Holds an empty string until onCreate runs, so registry lookups made before then use "".
     */
    var commonsTag: String = ""
        private set

    /**
     * Does nothing when no handler is registered for the tag. The handler lookup is evaluated
     * first, then a null data makes the method return before the handler is called.
     */
    protected fun resolveClickAction(
        data: ActionItemData?,
        flowType: ActionFlowType,
        actionsource: ActionSourceData? = null
    ) {
        CommonsHandlerRegistry.getClickActionHandler(commonsTag)
            ?.handleClickAction(
                data ?: return,
                activity,
                actionsource,
            flowType = flowType)
    }

    /**
     * The tag is resolved after super.onCreate, so anything super.onCreate triggers still sees the
     * empty tag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity's tag wins; otherwise the tag must come from the arguments
        commonsTag = (activity as? BaseAppCompactActivity)?.commonsTag
            ?: arguments?.getString(KeyCommonsTag)
            ?: throw Exception("tag not registered")
    }

    /**
     * Filled in onViewCreated from the subclass's getInteractionListener and told the tag, which
     * by then was set in onCreate.
     */
    private var listener: CommonsFragmentCallbacks? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = getInteractionListener()
        listener?.setCurrentTag(commonsTag)
    }

    fun hideKeyboard() {
        // Runs only while the fragment is added and its activity is neither finishing nor
        // destroyed.
        takeIf { isAdded }?.let { fragment ->
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                try {
                    val imm =
                        (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    imm.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
                } catch (t: Throwable) {
                    AtomicLibInit.logException(t)
                }
            }
        }
    }

    /**
     * Builds Gson from the parser registered for this fragment's tag, so it depends on onCreate
     * having run.
     */
    fun getGson(): Gson = BaseGsonParser.getGson(CommonsHandlerRegistry.getGsonParser(commonsTag))

    abstract fun getInteractionListener(): CommonsFragmentCallbacks?

    companion object {
        private const val KeyCommonsTag = "KeyCommonsTag"

        // Call this on the fragment's arguments before it is shown whenever the host activity
        // cannot supply a tag.
        fun putCommonsTag(commonsKitTag: String, bundle: Bundle) {
            bundle.putString(KeyCommonsTag, commonsKitTag)
        }
    }
}

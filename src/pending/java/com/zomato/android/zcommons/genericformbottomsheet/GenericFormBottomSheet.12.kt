package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import java.lang.ref.WeakReference

// Members declared elsewhere in this class and used below:
//   open fun handleAction(data: ActionItemData?, clearViewModelData: Boolean = ...): Boolean
//   open fun handleNoData()
//   val actionInProgress: Boolean
//   lateinit var progress: ZProgressView
//   lateinit var progress1: ZProgressView
//   fun submitOtpAction(data: ApiCallActionData)
//   open val backgroundColor2: Int
//   val secondaryButton: ZButton
//   fun resetProgress()
//   class BorderConfigProvider, class ItemSpacingLookup
open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(), AeroBarClickListener {

    companion object Factory {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val sheet = GenericFormBottomSheet()
            val bundle = Bundle()
            // The sheet's data travels in the fragment arguments under this key, so it is restored
            // along with the fragment.
            bundle.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.putCommonsKitTag(commonsKitTag, bundle)
            sheet.arguments = bundle
            return sheet
        }
    }

    protected lateinit var recyclerView: RecyclerView
    protected lateinit var header: View
    protected lateinit var divider: View
    protected lateinit var bottomLayout: LinearLayout
    protected lateinit var bottomContainer: LinearLayout
    protected lateinit var bottomButton: ZButton
    protected var adapter: AdapterViewTypes? = null
    private var locationProvider: LocationProvider? = null
    private var bottomSheetData: GenericFormBottomSheetData? = null
    protected var viewModel: GenericFormViewModel? = null
    private val animController = CommonsBaseAnimControllerImpl()
    private var lifecycleObserver = ZLifecycleObserver()

    interface ActionListener {
        fun onSheetClosed() {}

        fun onActionItemClick(data: ActionItemData) {}

        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? = null
    }

    open fun createSnippetDecoration(): RecyclerView.ItemDecoration =
        BackgroundItemDecoration(
            object : BackgroundItemDecoration.BackgroundDataProvider {
                override fun getBackgroundColor(position: Int): Int? {
                    // Positions out of range, items that are not BackgroundColorable, and items
                    // without bgColor all fall back to backgroundColor2.
                    val item = adapter?.items?.let { ListUtils2.safeGet(it, position) } as? BackgroundColorable
                    return if (item?.bgColor != null) {
                        val bgColor = (adapter?.items?.let { ListUtils2.safeGet(it, position) } as? BackgroundColorable)?.bgColor
                        context?.let { ViewUtils2.getColorFromData(it, bgColor) }!!
                    } else {
                        backgroundColor2
                    }
                }

                // The radius is null for positions out of range or items that are not
                // RvInteractiveItem.
                override fun getTopCornerRadius(position: Int): Float? {
                    val item = adapter?.items?.let { ListUtils2.safeGet(it, position) } as? RvInteractiveItem
                    return item?.topRadius
                }

                override fun getBottomCornerRadius(position: Int): Float? {
                    val item = adapter?.items?.let { ListUtils2.safeGet(it, position) } as? RvInteractiveItem
                    return item?.bottomRadius
                }

                override fun getBackgroundMarginLookup() = ItemSpacingLookup(this@GenericFormBottomSheet)
            }
        )

    /**
     * requireContext makes this valid only while the fragment is attached.
     */
    protected open fun createSnippetHelper() =
        BorderItemDecoration(
            BorderConfigProvider(
                adapter = adapter,
                weakThemeContext = WeakReference(requireContext()),
                borderColor = ContextCompat.getColor(requireContext(), ColorRes.snippetBorderColor)
            )
        )

    protected fun executeApiCallAction(
        apiCallActionData: ApiCallActionData,
        buttonText: CharSequence
    ) {
        submitOtpAction(apiCallActionData)
        ClickActionApiOnTapExecutionHelper.performRequest(
            commonsTag,
            apiCallActionData,
            object : NetworkCallback<Any> {

                override fun onSuccess(response: Any) {
                    try {
                        // Progress is finished before parsing, so the button label is restored
                        // whatever the response contains.
                        finishProgress()
                        val responseJsonObject = gson.B(response).j()
                        val responseData = gson.h(
                            responseJsonObject,
                            GenericFormBottomSheetData.SubmitResponseData::class.java
                        )

                        // The response counts as a success when it carries a success action or
                        // reports empty snippets. Anything else runs the failure action, falling
                        // back to the request's failureAction.
                        if (responseData?.getApiSuccess() != null || responseData?.isSnippetsEmpty() == true) {
                            // The accumulator is ignored, so the flag is whatever handleAction
                            // returns for the last action. An empty list leaves it at the initial
                            // true. A null list instead handles only the success action, or the
                            // request's own successAction when the response has none.
                            val shouldShowEmptyState = responseData.getActionList()?.fold(initial = true) {
                                _, it -> handleAction(it)
                            } ?: handleAction(
                                responseData.getApiSuccess() ?: apiCallActionData.successAction,
                                false
                            )

                            // The empty state is shown only when the last handled action returned
                            // true and the current data is not already marked as empty. A null
                            // viewModel or data also counts as not empty.
                            if (shouldShowEmptyState && viewModel?.data?.isSnippetsEmpty() != true) {
                                handleNoData()
                            }

                        } else {
                            handleAction(
                                responseData.getApiFailure() ?: apiCallActionData.failureAction
                            )
                        }

                    } catch (e: Exception) {
                        ExceptionLoggerProvider.analyticsProvider?.logException(e)
                        onFailure(null)
                    }
                }

                override fun onFailure(error: Throwable?) {
                    // The error's own message takes priority. Without one, a generic message is
                    // shown, with an alternate wording for the desi locale.
                    val message = error?.message
                        ?: if (UrlUtils.isDesiLocale()) ResourceUtils.getString(StringRes.errorMessageAlternate)
                        else ResourceUtils.getString(StringRes.errorMessage)

                    handleAction(
                        ActionItemData(
                            "show_toast",
                            ToastActionData(message)
                        )
                    )
                    finishProgress()
                }

                // This restores the label on whichever button started the request: secondaryButton
                // while actionInProgress is set, otherwise bottomButton. Both spinners are hidden
                // either way. It may run twice when onSuccess falls into onFailure, and repeating
                // it leaves the same state.
                private fun finishProgress() {
                    if (actionInProgress) {
                        secondaryButton.text = buttonText
                    } else {
                        bottomButton.text = buttonText
                    }
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                    resetProgress()
                }

            })
    }
}

/*
 * Shows a payment options page in a fragment. It reads an init model from its arguments, builds a
 * PaymentOptionsVM through a factory, and renders the view model's rows in a RecyclerView with
 * spacing, background and border decorations. Data flows one way, from the view model's LiveData
 * streams (observed with the view lifecycle) into the adapter, header, sticky checkbox header,
 * overlays, toasts and activity launches. User input goes back through handleClickAction, activity
 * results and back presses. onViewCreated fixes the call order: bind views, create the view model,
 * set up the list, observe, then fetch; an EventBus refresh event, subscribed from onAttach to
 * onDetach, triggers a refetch.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.kits.zcommonscore.base.views.fragments.BaseFragment
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.lifecycle.LiveEvent
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData2
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import payments.zomato.upibind.upiui.customAlertPopup.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.lib.organisms.snippets.helper.BaseBorderConfigProvider
import java.lang.ref.WeakReference
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import kotlin.math.max
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.common.PaymentsSpacingConfiguration
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.PaymentsCompletionData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcherImpl
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentsPage
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.molecules.PaymentsNoContentView
import com.zomato.android.zcommons.utils.ActivityUtils
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Holds no page data itself: every list row, header and flag comes from viewModel, and this class
 * only binds views, forwards user actions and launches other activities.
 */
class PaymentOptionsFragment : BaseFragment() {

    /**
     * TAG and INIT_MODEL are shared names; INIT_MODEL is the argument key that getInstance writes
     * and init reads back, so both must stay the same.
     */
    companion object {
        const val TAG = "PaymentOptionsFragment"
        const val INIT_MODEL = "init_model"

        /**
         * Durations in milliseconds for the sticky header fade animations started by
         * onScrollListener.
         */
        const val FADE_OUT_TIME: Long = 300
        const val FADE_IN_TIME: Long = 500

        /**
         * Builds a fragment whose arguments carry a serialized PaymentOptionsInitModel under
         * INIT_MODEL; shouldRefresh is stored as isFromRetryFlow. Use this rather than the bare
         * constructor, because viewModelImpl unwraps initModel with !! and would throw if the
         * argument were missing.
         */
        @JvmStatic
        fun getInstance(
            pageType: PaymentOptionsPageType,
            paymentMethodRequest: PaymentMethodRequest,
            shouldRefresh: Boolean?
        ): PaymentOptionsFragment {
            val paymentOptionsFragment = PaymentOptionsFragment()
            val bundle = Bundle().apply {
                putSerializable(
                    INIT_MODEL,
                    PaymentOptionsInitModel(
                        pageType = pageType,
                        paymentMethodRequest = paymentMethodRequest,
                        isFromRetryFlow = shouldRefresh
                    )
                )
            }
            paymentOptionsFragment.arguments = bundle
            return paymentOptionsFragment
        }
    }

    /**
     * Set in onAttach from the parent fragment, or otherwise from the host context, and cleared in
     * onDetach; null when neither implements the interface, in which case alert popups requested
     * by the view model are silently dropped.
     */
    private var parentInteraction: PaymentsFragmentParentInteraction? = null
    /**
     * Running sum of vertical scroll deltas, clamped at zero; it decides whether the top separator
     * is visible.
     */
    private var overAllYScroll = 0
    private var backButton: ZTextView? = null
    private var pageTitle: ZTextView? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var separator: ZSeparator? = null
    private var stickySeparator: ZSeparator? = null
    private var ncv: PaymentsNoContentView? = null
    private var stickyHeaderContainer: LinearLayout? = null
    private var stickyTitle: ZTextView? = null
    private var stickyImage: ZRoundedImageView? = null
    private var stickyCheckBox: ZCheckBox? = null
    private var stickyCheckBoxContainer: LinearLayout? = null
    private var adapter: AdapterViewTypes? = null
    private var initModel: PaymentOptionsInitModel? = null
    /**
     * Handles of the currently running fade-in and fade-out of the sticky header, kept so a scroll
     * frame can see whether a fade is already in progress and not restart it.
     */
    private var startAnimator: Animator? = null
    private var endAnimator: Animator? = null
    private var toolbar: Toolbar? = null
    /**
     * Last colour applied to the toolbar. It is replaced in onViewCreated with the surface token
     * colour before setToolbarColor first compares against it.
     */
    private var lastToolbarColor: Int = ResourceUtils.getColor(context, R.color.sushi_indigo_050)
    private var refreshProgressContainer: View? = null

    /**
     * Assigned in init from viewModelImpl; every observer and click path uses it with ?., so calls
     * made before init do nothing.
     */
    var viewModel: PaymentOptionsVM? = null

    /**
     * Refreshes the payments page when a RefreshPaymentsPage event is posted.
     */
    private val refreshPaymentsPage: LiveEvent<Event> = LiveEvent {
        // Passes true to fetchPageData, whereas the initial load and the retry button call it
        // without arguments.
        viewModel?.fetchPageData(true)
    }

    /**
     * Passes the completion action of a client interaction to the view model.
     */
    private val handlePaymentsClientInteraction: LiveEvent<Event> = LiveEvent {
        // If the event data is not PaymentsCompletionData, both the action and the second argument
        // reach the view model as null.
        val completionData = it.data as? PaymentsCompletionData
        viewModel?.handleClickAction(completionData?.completionActionData, null)
    }

    /**
     * Observer for client interactions, exposed to the host.
     */
    val paymentsClientObserver: LiveEvent<Event>
        get() = handlePaymentsClientInteraction

    /**
     * Shows the separator once the list is scrolled and fades the sticky header
     * in or out depending on the position of the matching PaymentSnippetType5Data item.
     */
    private var onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Runs on every scroll frame, so the early returns below matter: they stop a fade from
            // being recreated each frame while the header is already shown, already hidden or
            // mid-animation.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down. Clamping stops overscroll from driving the
                // sum negative; for example, +4 then +3 gives 7 (separator shown), and a later -10
                // gives 0 (hidden).
                overAllYScroll += dy
                overAllYScroll = max(0, overAllYScroll)

                when {
                    overAllYScroll > 5 -> separator?.visibility = View.VISIBLE
                    else -> separator?.visibility = View.GONE
                }
                // Falls back to NO_POSITION (-1) when the layout manager is not the grid type,
                // which always lands in the fade-out branch below.
                val lastVisibleItem =
                    (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findLastVisibleItemPosition()
                        ?: RecyclerView.NO_POSITION
                // Finds the index of the first PaymentSnippetType5Data row only; any later rows of
                // that type are ignored.
                var paymentSnippetType5Position = RecyclerView.NO_POSITION
                adapter?.getItems()?.run {
                    for (i in indices) {
                        if (get(i) is PaymentSnippetType5Data) {
                            paymentSnippetType5Position = i
                            break
                        }
                    }
                }

                // The sticky header logic runs only when the view model holds a sticky header
                // whose id equals the id of that first type-5 row; otherwise only the separator is
                // updated.
                val stickyHeader = if (viewModel?.stickyHeaderLD != null) {
                    viewModel?.stickyHeaderLD?.value
                } else {
                    null
                }
                if (stickyHeader != null &&
                    (adapter?.getItem(paymentSnippetType5Position) as? RecyclerItemData as? PaymentSnippetType5Data)?.id
                    == viewModel?.stickyHeaderLD?.value?.id
                ) {
                    when {
                        // Shows the sticky header once the type-5 row sits above the last visible
                        // row. For example, with the row at 3 and last visible 7, 3 < 7 fades it
                        // in; with last visible 3 (or -1), it fades out.
                        paymentSnippetType5Position < lastVisibleItem -> {
                            // The regular separator is hidden while the sticky header is up; the
                            // sticky header's own separator takes its place.
                            separator?.visibility = View.GONE
                            stickySeparator?.visibility = View.VISIBLE
                            // Returns from onScrolled entirely, so nothing after this point runs
                            // for the frame.
                            if (stickyHeaderContainer?.visibility == View.VISIBLE ||
                                (startAnimator != null && startAnimator?.isRunning == true)) {
                                return
                            }
                            startAnimator?.cancel()
                            // The background is set to the secondary background token each time
                            // the fade-in starts.
                            stickyHeaderContainer?.let {
                                startAnimator =
                                    AnimatorUtil.fadeIn(it, FADE_IN_TIME)
                                startAnimator?.start()
                                stickyHeaderContainer?.setBackgroundColor(
                                    recyclerView.context.getColorFromToken(ColorToken.COLOR_BACKGROUND_SECONDARY)
                                )
                            }
                        }
                        else -> {
                            // The sticky separator is hidden right away, before the fade-out runs.
                            stickySeparator?.visibility = View.GONE
                            if (stickyHeaderContainer?.visibility == View.GONE ||
                                (endAnimator != null && endAnimator?.isRunning == true)) {
                                return
                            }
                            endAnimator?.cancel()
                            stickyHeaderContainer?.let {
                                endAnimator =
                                    AnimatorUtil.fadeOut(
                                        it,
                                        FADE_OUT_TIME,
                                        true
                                    )
                                endAnimator?.start()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Must run before viewModelImpl is read, because the factory there unwraps initModel with !!.
     * The payment headers are added to the init model only when a context is available.
     */
    private fun init() {
        val bundle = arguments
        initModel =
            bundle?.getSerializable(INIT_MODEL) as? PaymentOptionsInitModel

        context?.let {
            initModel?.headerMap = PaymentHeaders.getPaymentSpecificHeaders(it)
        }

        // ViewModelProvider returns the instance already held for this fragment if there is one,
        // so the factory (and its init model) is only used the first time.
        viewModel = viewModelImpl
    }

    /**
     * Each observation is tied to viewLifecycleOwner, so it stops when the view is destroyed and
     * is registered again on the next onViewCreated. It must run after setUpRecyclerView, because
     * several observers write into adapter.
     */
    private fun observeEvents() {
        viewModel?.headerLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                setHeaderData(it)
            }
        }

        viewModel?.rvItemsLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                adapter?.setData(it)
            }
        }

        // A null sticky header, or one without checkbox data, hides the container; otherwise the
        // container's content is filled in, but its visibility is left to the scroll listener.
        viewModel?.stickyHeaderLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                val imageTextCheckBox3Data = it?.imageTextCheckBox3Data
                if (imageTextCheckBox3Data != null) {
                    setUpStickyCheckboxData(imageTextCheckBox3Data)
                } else {
                    stickyHeaderContainer?.visibility = View.GONE
                }
            }
        }

        // Uses the activity's startActivityForResult, so results arrive in the activity's
        // onActivityResult rather than this fragment's.
        viewModel?.startActivityForResult?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                activity?.startActivityForResult(it.first, it.second)
            }
        }

        viewModel?.openAlertBoxType2Fragment?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                parentInteraction?.openAlertBoxType2Fragment(it)
            }
        }

        viewModel?.setResultAndFinish?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                setResultAndFinish(it)
            }
        }

        // ncv serves as both the loading view and the error view; this stream only toggles its
        // visibility, while loadingOrErrorStateLD picks what it shows.
        viewModel?.overlayVisibilityStateLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                ncv?.isVisible = it
            }
        }

        // Each UI-producing observer first checks isAdded and that the activity is not finishing
        // or destroyed, so late emissions after the fragment leaves are dropped.
        viewModel?.openAlertPopupLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { alertData ->
                if (!isAdded) return@observe
                activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@let
                    }
                    // The positive and negative buttons each resolve their own click action, with
                    // the view model as the handler; a button without a click action does nothing.
                    AlertPopupHelper.showAlert(
                        activity,
                        alertData,
                        { act ->
                            alertData.positiveAction?.clickAction?.let { clickAction ->
                                resolveActionItem(act, clickAction, viewModel)
                            }
                        },
                        { act ->
                            alertData.negativeAction?.clickAction?.let { clickAction ->
                                resolveActionItem(act, clickAction, viewModel)
                            }
                        }
                    )
                }
            }
        }

        viewModel?.loadingOrErrorStateLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { isLoading ->
                if (!isAdded) return@observe
                activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@let
                    }
                    // true shows the loader; false shows the error state, which includes the retry
                    // button set up in setUpRecyclerView.
                    if (isLoading) {
                        ncv?.showPageLoader()
                    } else {
                        ncv?.setErrorState(activity)
                    }
                }
            }
        }

        // Patches existing wallet rows in place instead of replacing the list. Each wallet is
        // matched by id to the last PaymentSnippetType1Data with that id; wallets with no matching
        // row are skipped.
        viewModel?.updateItemsFromGetAllWalletsResponse?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                it?.forEach { wallet ->
                    val paymentSnippetType1 =
                        adapter?.getItems()?.findLast { data ->
                            data is PaymentSnippetType1Data &&
                                wallet.id == data.id
                        } as? PaymentSnippetType1Data?

                    if (paymentSnippetType1 != null) {
                        // Only the subtitle and click action are copied; every other field of the
                        // row keeps its current value.
                        paymentSnippetType1.subtitleData = wallet.subtitleData
                        paymentSnippetType1.clickAction = wallet.clickAction
                        adapter?.updateItem(paymentSnippetType1)
                    }
                }
            }
        }

        viewModel?.showToastLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                if (!isAdded) return@observe
                activity?.let { act ->
                    if (act.isFinishing || act.isDestroyed) {
                        return@let
                    }
                    // A null message falls back to the generic payments error string.
                    val message = it ?: act.getString(R.string.payments_error_message)
                    Toast.makeText(act, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The emitted item is mutated directly and then re-bound, so the adapter must hold that
        // same instance for updateItem to find it.
        viewModel?.collapsePaymentSnippetItem?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                it.isExpanded = false
                adapter?.updateItem(it)
            }
        }

        viewModel?.refreshContainerVisibilityStateLD?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                refreshProgressContainer?.isVisible = it
            }
        }

        viewModel?.openZCreditsPage?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                openZCreditsPage(it)
            }
        }

        viewModel?.openLinkWalletPage?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                openLinkWalletPage(it)
            }
        }

        viewModel?.startVerifyCardFlow?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                // If the payload's second value is not a ZCard, the flow starts with a null card.
                startVerifyCardFlow(it.first, it.second as? ZCard?)
            }
        }

        viewModel?.openTokenizationFlow?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) {
                openTokenizationFlow(
                    it.first,
                    it.second as? MakePaymentResponse?
                )
            }
        }

        viewModel?.resolveClickAction?.let { liveData ->
            LifecycleUtils.observe(liveData, viewLifecycleOwner) { actionItemData ->
                context?.let {
                    resolveActionItem(it, actionItemData, viewModel)
                }
            }
        }
    }

    /**
     * paymentType is passed for both type arguments of openCVVPage, and the page is started from
     * the activity with request code 10.
     */
    private fun startVerifyCardFlow(
        paymentType: String,
        card: ZCard?
    ) {
        if (!isAdded) return
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            val updateCVVIntent = PaymentsFragmentContainerActivity.openCVVPage(
                activity,
                card,
                paymentType,
                paymentType
            )
            activity.startActivityForResult(updateCVVIntent, 10)
        }
    }

    private fun openTokenizationFlow(
        activityType: String,
        makePaymentResponse: MakePaymentResponse?
    ) {
        if (!isAdded) return
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            // With a null response nothing is launched. Otherwise the tokenization intent comes
            // from FlowNavigationHelper, built from the response and a PaymentRequest that takes
            // its service type and country from PaymentsGlobalStore.
            makePaymentResponse?.run {
                val tokenizationUtils = FlowNavigationHelper(
                    activity,
                    this,
                    PaymentRequest(
                        globalServiceType = PaymentsGlobalStore.globalServiceType,
                        globalCountryId = PaymentsGlobalStore.globalCountryId,
                        type = activityType
                    )
                )
                activity.startActivityForResult(
                    tokenizationUtils.getIntent(),
                    11
                )
            }
        }
    }

    /**
     * Opens WalletActivity with the given bundle as its extras, from the activity with request
     * code 13.
     */
    private fun openZCreditsPage(bundle: Bundle) {
        if (!isAdded) return
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            val intent = Intent(activity, WalletActivity::class.java).apply {
                putExtras(bundle)
            }
            activity.startActivityForResult(intent, 13)
        }
    }

    private fun openAddCardPage(bundle: Bundle) {
        if (!isAdded) return
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            val intent = Intent(activity, ZomatoAddCardActivity::class.java).apply {
                putExtras(bundle)
            }
            activity.startActivityForResult(intent, 7)
        }
    }

    /**
     * Opens LinkWalletActivity with the given bundle as its extras, from the activity with request
     * code 2.
     */
    private fun openLinkWalletPage(bundle: Bundle) {
        if (!isAdded) return
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            val intent = Intent(activity, LinkWalletActivity::class.java).apply {
                putExtras(bundle)
            }
            activity.startActivityForResult(intent, 2)
        }
    }

    /**
     * Binds the sticky header's copy of a checkbox row. It can run again for each new emission, so
     * the listener is removed first and re-attached last.
     */
    private fun setUpStickyCheckboxData(data: ImageTextCheckBox3Data) {
        // isTracked is stored on the data object, so each object logs its impression only once,
        // however often it is bound again.
        if (!data.isTracked) {
            AtomicLibInit.getTrackingProvider()?.trackImpression(data)
            data.isTracked = true
        }
        stickyCheckBoxContainer?.setBackgroundColor(
            context?.getColorFromData(data.bgColor)
                ?: ResourceUtils.getColor(context, R.color.sushi_white)
        )
        // cornerRadius is taken as dp and converted to px. Without it, the base spacing dimension
        // is used, and 0 if there is no context either.
        val radius = data.cornerRadius?.dpToPx()
            ?: context?.getDimenPx(R.dimen.sushi_spacing_base)
        stickyCheckBoxContainer?.setCornerRadius(radius?.toFloat() ?: 0f)

        stickyTitle.setTextData(
            ZTextData.create(
                15,
                data.titleData,
                textColorRes = R.color.sushi_grey_900
            )
        )
        stickyImage?.setImageData(data.leftImage)

        val checkBoxData = data.checkBoxData
        // The listener is removed before isChecked is set from the data below; otherwise that
        // programmatic change would fire handleClickAction and a click event.
        stickyCheckBox?.setOnCheckedChangeListener(null)
        if (checkBoxData != null) {
            stickyCheckBox?.setCheckBoxData(
                CheckBoxData2.create(checkBoxData)
            )
            stickyCheckBox?.visibility = View.VISIBLE
        } else {
            stickyCheckBox?.visibility = View.GONE
        }
        // Called even when checkBoxData is null, so the tint falls back to the default green.
        setCheckBoxButtonTint(data.checkBoxData?.color)
        stickyCheckBox?.isChecked = data.checkBoxData?.checkedState == true
        // Tapping anywhere in the container flips the checkbox, which goes through the same change
        // listener as a direct tap.
        stickyCheckBoxContainer?.setOnClickListener {
            stickyCheckBox?.isChecked = !(stickyCheckBox?.isChecked ?: true)
        }
        // Writes the new state back into the row data so later rebinds show it, then sends the
        // checkbox click action to the view model along with the new state.
        stickyCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            data.checkBoxData?.checkedState = isChecked
            viewModel?.handleClickAction(data.checkBoxData?.clickAction, isChecked)
            AtomicLibInit.getTrackingProvider()?.trackClick(data)
        }
    }

    /**
     * Uses the given colour when it resolves, and green 500 otherwise.
     */
    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        val checkBoxColor = if (colorData != null) {
            context?.getColorFromData(colorData)
                ?: ResourceUtils.getColor(context, R.color.sushi_green_500)
        } else {
            ResourceUtils.getColor(context, R.color.sushi_green_500)
        }
        // A single empty state set matches every state, so the checkbox uses one colour whether
        // checked, unchecked or disabled.
        stickyCheckBox?.buttonTintList = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(checkBoxColor)
        )
    }

    /**
     * Every read goes through ViewModelProvider. The factory creates a retrofit service for
     * PaymentsV5ApiService and a fetcher around it, and needs a non-null initModel and attached
     * activity when it runs.
     */
    private val viewModelImpl: PaymentOptionsVM
        get() {
            return ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val apiInterface =
                            RetrofitHelper.getService(PaymentsV5ApiService::class.java, "payments")
                        val fetcher = PaymentOptionsFetcherImpl(apiInterface)
                        @Suppress("UNCHECKED_CAST")
                        return PaymentsOptionsViewModelImpl(
                            fetcher,
                            initModel!!,
                            getPaymentsSnippetInteractionProvider(activity!!)
                        ) as T
                    }
                }
            ).get(PaymentsOptionsViewModelImpl::class.java)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.payments_options_fragment,
            container,
            false
        )
    }

    /**
     * Takes parentInteraction from the parent fragment when nested, else from the host context.
     * The refresh subscription starts here and ends in onDetach, so it spans the whole attachment,
     * even while no view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentInteraction =
            (parentFragment ?: context) as? PaymentsFragmentParentInteraction

        EventBus.getInstance().subscribe(
            RefreshPaymentsPage,
            refreshPaymentsPage
        )
    }

    /**
     * Drops the animator handles and unhooks the scroll listener from the last bound list.
     */
    override fun onDestroy() {
        super.onDestroy()
        startAnimator = null
        endAnimator = null
        recyclerView?.removeOnScrollListener(onScrollListener)
    }

    override fun onDetach() {
        super.onDetach()
        parentInteraction = null
        EventBus.getInstance().unsubscribe(
            RefreshPaymentsPage,
            refreshPaymentsPage
        )
    }

    /**
     * The order matters: views are bound first, then init creates the view model, then the list
     * and adapter are built from it, observers attach and the first fetch starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        backButton = view.findViewById(R.id.back_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        separator = view.findViewById(R.id.separator)
        stickySeparator = view.findViewById(R.id.sticky_separator)
        ncv = view.findViewById(R.id.ncv)
        pageTitle = view.findViewById(R.id.page_title)
        stickyHeaderContainer = view.findViewById(R.id.sticky_head_container)
        stickyTitle = stickyHeaderContainer?.findViewById(R.id.sticky_title)
        stickyImage = stickyHeaderContainer?.findViewById(R.id.sticky_image)
        stickyCheckBox = stickyHeaderContainer?.findViewById(R.id.sticky_checkbox)
        stickyCheckBoxContainer = stickyHeaderContainer?.findViewById(R.id.check_box)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        // Seeds the comparison colour so that the setToolbarColor call just below applies its
        // colour unless it resolves to the same value.
        lastToolbarColor = view.context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
        setToolbarColor(
            ColorData(
                "indigo",
                "050",
                themeBucket = BucketData(ColorToken.COLOR_BACKGROUND_SECONDARY)
            )
        )

        // Must come before init and fetch so the overlay is tinted before the first refresh can
        // show it.
        setRefreshProgressContainerBackgroundColor()
        init()
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            // Toolbar height is the action bar size plus the top system bar inset
            ViewUtils2.setViewHeight(
                toolbar,
                ResourceUtils.getAttrDimension(view.context, android.R.attr.actionBarSize) +
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            )
            // The insets are returned as they are, so other views still receive them.
            insets
        }
        setUpToolbar()
        setUpRecyclerView()
        observeEvents()
        // Called without the refresh flag used by the EventBus refresh.
        viewModel?.fetchPageData()
    }

    /**
     * Does nothing if the resolved colour equals the last one applied. A null or unresolvable
     * colour falls back to the secondary background token; requireContext throws if called while
     * detached.
     */
    fun setToolbarColor(colorData: ColorData?) {
        val newColor = context?.getColorFromData(colorData)
            ?: requireContext().getColorFromToken(ColorToken.COLOR_BACKGROUND_SECONDARY)
        if (newColor != lastToolbarColor) {
            toolbar?.setBackgroundColor(newColor)
            // On PaymentsOptionsActivityV5 with default status bar appearance, the activity
            // restores its own status bar; otherwise the status bar takes the toolbar colour.
            if (AppearanceProvider.shouldUseDefaultStatusBar()) {
                (activity as? PaymentsOptionsActivityV5)?.let { it.setupDefaultStatusBar(it) }
            } else {
                setStatusBarColor(newColor)
            }
            lastToolbarColor = newColor
        }
    }

    private fun setStatusBarColor(newColor: Int) {
        if (!isAdded) return
        activity?.run {
            if (isFinishing || isDestroyed) {
                return@run
            }
            // A failure to set the window colour is reported to the global tracker instead of
            // being thrown, and the light status bar is still applied afterwards.
            try {
                window?.statusBarColor = newColor
            } catch (e: Exception) {
                PaymentsGlobalStore.globalTrackingImpl?.trackException(e)
            }
            ActivityUtils.applyLightStatusBar(this)
        }
    }

    /**
     * Makes this fragment's toolbar the activity's action bar, with the title hidden because
     * pageTitle shows it, but only when the host is PaymentsOptionsActivityV5.
     */
    private fun setUpToolbar() {
        toolbar?.visibility = View.VISIBLE
        (activity as? PaymentsOptionsActivityV5)?.apply {
            hideToolBar()
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Removing before adding means repeated calls never register the listener twice.
     */
    private fun setRecyclerViewScrollListener() {
        recyclerView?.run {
            removeOnScrollListener(onScrollListener)
            addOnScrollListener(onScrollListener)
        }
    }

    private fun setUpRecyclerView() {
        // Retry calls fetchPageData with no refresh flag, like the first load.
        ncv?.setRetryClickListener {
            viewModel?.fetchPageData()
        }
        // The refresh overlay consumes every touch, so the list cannot be used while it is
        // visible.
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }
        setRecyclerViewScrollListener()

        // The adapter is created only if the view model exists; otherwise the list has no adapter
        // and the decorations below find no items.
        viewModel?.also {
            adapter = AdapterViewTypes(PaymentsRendererListHelper.getCommonVerticalRendererList(it))
        }

        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context)
        recyclerView?.adapter = adapter

        // Page-side spacing between rows is computed from the adapter's items through
        // PaymentsSpacingConfiguration.
        adapter?.run {
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    PaymentsSpacingConfiguration(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        this
                    )
                )
            )
        }

        // Draws a background colour and top and bottom corner radii per row. Rows that are not
        // BackgroundColorable or RvInteractiveItem get null and no background or rounding.
        recyclerView?.addItemDecoration(
            BackgroundItemDecoration(
                object : BackgroundItemDecoration.BackgroundDataProvider {
                    override fun getBackgroundColor(position: Int): Int? {
                        val colorable =
                            ListUtils2.getOrNull(adapter?.getItems(), position)
                                as? BackgroundColorable
                        return colorable?.bgColor?.let { bgColor ->
                            context?.getColorFromData(bgColor)
                        }
                    }

                    override fun getTopCornerRadius(adapterPosition: Int): Float? {
                        return (ListUtils2.getOrNull(adapter?.getItems(), adapterPosition) as? RvInteractiveItem)?.topRadius
                    }

                    override fun getBottomCornerRadius(adapterPosition: Int): Float? {
                        return (ListUtils2.getOrNull(adapter?.getItems(), adapterPosition) as? RvInteractiveItem)?.bottomRadius
                    }
                }
            )
        )

        // The tree's border decoration draws each row's border from its BorderProvider data: the
        // sides its config turns on, in its first colour and its width.
        recyclerView?.addItemDecoration(
            BorderItemDecoration(
                object : BaseBorderConfigProvider(adapter, WeakReference(requireContext()), 0) {
                    // Rows that do not implement BorderProvider return null, so only rows that
                    // supply a Border are outlined.
                    override fun getBorder(position: Int): Border? {
                        return (ListUtils2.getOrNull(
                            adapter?.getItems(),
                            position
                        ) as? BorderProvider)
                            ?.border
                    }
                }
            )
        )
    }

    /**
     * The back button click is set each time header data arrives. The title text is also set as
     * the accessibility text, and the title is marked as a heading.
     */
    private fun setHeaderData(headerData: PaymentsNavigationHeaderData?) {
        backButton?.setOnClickListener { activity?.onBackPressed() }
        pageTitle?.setTextData(
            ZTextData.create(
                34,
                headerData?.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        pageTitle?.let {
            AccessibilityUtils.setAccessibilityHeading(it, true)
        }
        pageTitle?.let {
            AccessibilityUtils.setAccessibilityText(
                it,
                headerData?.titleData?.text
            )
        }
    }

    /**
     * The payment method data is stored in the result intent under the key named by
     * data.paymentMethod, and the activity finishes with RESULT_OK.
     */
    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData) {
        val returnIntent = Intent().apply {
            putExtra(data.paymentMethod, data.paymentMethodData)
        }
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    /**
     * Only resolves the view model's back-press action, if it has one. It neither pops nor
     * finishes anything itself, and unlike other calls it does not pass the view model to
     * resolveActionItem.
     */
    fun onBackPressed() {
        viewModel?.getClickActionOnBackpress()?.also { clickAction ->
            context?.let {
                resolveActionItem(it, clickAction)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code and result is passed to the view model, which decides how to handle
        // it.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Implemented by the parent fragment or host activity (see onAttach) to show the tokenisation
     * alert that the view model requests.
     */
    interface PaymentsFragmentParentInteraction {
        fun openAlertBoxType2Fragment(popup: TokenisationPopup?)
    }

    private fun setRefreshProgressContainerBackgroundColor() {
        // The primary background at 0.3 alpha, so the list stays visible but dimmed under the
        // refresh overlay.
        context?.resolveColor(
            ColorData(
                alpha = 0.3,
                themeBucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
            )
        )?.let {
            refreshProgressContainer?.setBackgroundColor(it)
        }
    }
}

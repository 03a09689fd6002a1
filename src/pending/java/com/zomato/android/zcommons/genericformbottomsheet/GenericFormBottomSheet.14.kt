package com.zomato.android.zcommons.genericformbottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshPagesHelper
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.GenericFormEventKey
import com.zomato.android.zcommons.utils.JsonUtils
import com.zomato.android.zcommons.utils.MapLocationHelper
import com.zomato.android.zcommons.utils.applyTheme
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonInterface
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.init.ZCommonsInitAtomic
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.bg
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR
import java.io.Serializable
import java.lang.ref.WeakReference
import org.json.JSONObject

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), AeroBarClickListener {

    protected lateinit var recyclerView: RecyclerView

    private var adapter: AdapterViewTypes? = null

    private var coordinatorLayout: CoordinatorLayout? = null

    private var tabSnippet: ZTabSnippetType5? = null

    private var headerContainer: FrameLayout? = null

    private var stickyContainer: FrameLayout? = null

    private var checkBoxView: CheckBoxType4? = null

    protected lateinit var loadingView: View

    protected lateinit var headerView: View

    protected lateinit var separator: NitroZSeparator

    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    private var actionClicked: Boolean = false

    protected lateinit var pageLoaderContainer: FrameLayout

    protected lateinit var bottomButton2Container: FrameLayout

    protected lateinit var bottomButtonContainer: FrameLayout

    protected lateinit var bottomButton2: ZButton

    private lateinit var progress: ZProgressView

    private var actionPending: Boolean = false

    protected lateinit var container: LinearLayout

    protected lateinit var bottomContainer: LinearLayout

    private lateinit var progress1: ZProgressView

    private var genericFormBottomSheetData: GenericFormBottomSheetData? = null

    private var viewModel: GenericFormViewModel? = null

    private val animController = CommonsBaseAnimControllerImpl()

    // Request code of the map location picker
    private val locationRequestCode: Int

    private var lifecycleObserver = ZLifecycleObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TrueTransparentDialogTheme)
        lifecycleObserver.register(lifecycle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup runs only while attached to an activity, and saved state is preferred over the
        // original arguments.
        activity?.let {
            setupFromBundle(savedInstanceState ?: arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var v: View = View.inflate(activity.applyTheme(R.style.GenericBottomSheetTheme),
            R.layout.layout_dialog_generic_bottom_sheet,
            container)

        v.bg(ResourceUtils.getColor(R.color.color_transparent))

        // The dialog already exists here, so the show listener can be attached before the sheet
        // appears.
        dialog?.setOnShowListener { di ->
            onSheetShown(di)
        }
        return v
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            (if (isAdded) this else null)?.activity?.takeIf { !(it.isFinishing || it.isDestroyed) }?.let { activity ->
                val mapModel = MapLocationHelper.getLocationFromResult(data, WeakReference(activity))
                // Both parts of the picked location must be non-empty; otherwise the form row
                // keeps its current value.
                if (mapModel.first.isNotEmpty() && mapModel.second.isNotEmpty()) {
                    // A payload update targets only the first FormFieldDataType2 row, so just the
                    // location field rebinds instead of the whole list.
                    getAdapter()?.notifyItemChanged(getAdapter()?.items?.indexOfFirst { it is FormFieldDataType2 }
                        ?: 0,
                        FormFieldType2VR.Payloads.LocationData(mapModel,
                            getSheetTag(this@GenericFormBottomSheet),
                            getTag(this@GenericFormBottomSheet)))
                }
            }
        } else if (requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            context?.let {
                ZCommonsInit.communicator.handleImageUploadResult(
                data,
                adapter,
                    it,
                viewModel?.bottomSheetData?.snippets,
                object : ImageUploadCallback() {
                })
            }
        } else if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {
            // A successful result without data closes the screen through back navigation.
            activity?.onBackPressed()
        } else if (requestCode == 111) {
            // The page reloads whenever it is still attached, whatever the result code; the sticky
            // snippet is rebound only on RESULT_OK.
            if (isAdded) activity?.takeIf { !(it.isFinishing || it.isDestroyed) }?.let { reloadPage() }
            val stickySnippetLocation = viewModel?.bottomStickySnippetLiveData?.value
            if (resultCode == Activity.RESULT_OK) {
                stickySnippetLocation?.let {
                    bindStickySnippet(stickySnippetLocation)
                }
            }
        } else if (requestCode == SelectCountryCodeActionData.requestCode && resultCode == Activity.RESULT_OK) {
            var result1: Serializable? = null
            data?.extras?.apply {
                result1 = getSerializable(SelectCountryCodeActionData.intentMapKey)
            }
            (result1 as? SelectCountryCodeActionResultData)?.getDialingcode()
        }
    }

    override fun onDestroy() {
        // Resources and subscriptions are released before the host is told the sheet closed, and
        // before the superclass teardown runs.
        releaseResources()
        lifecycleObserver.unregister(lifecycle)
        EventBus.getInstance().unregister(GenericFormEventKey, getEventChannel())
        // The host is notified only if its context implements ActionListener.
        val l = context as? ActionListener
        l?.onSheetClosed()
        super.onDestroy()
    }

    /**
     * Type 1 hides the header and action button with GONE, while type 2 uses INVISIBLE so they
     * keep their layout space. Any other type hides the overlay and restores the main views only
     * when isOverlayOpened is true.
     */
    open fun updateOverlay(overlayData: NitroOverlayData, isOverlayOpened: Boolean) {
        overlayData.setBackgroundColor(getOverlayBackgroundColor())
        overlay?.setItem(overlayData)
        when (overlayData.overlayType) {
            1 -> {
                recyclerView.visibility = View.INVISIBLE
                headerContainer?.visibility = View.INVISIBLE
                stickyContainer?.visibility = View.GONE
                tabSnippet?.visibility = View.GONE
                getActionButton().visibility = View.GONE
                getHeader().visibility = View.GONE
                overlay?.visibility = View.VISIBLE
            }
            2 -> {
                recyclerView.visibility = View.INVISIBLE
                headerContainer?.visibility = View.INVISIBLE
                stickyContainer?.visibility = View.GONE
                tabSnippet?.visibility = View.GONE
                getHeader().visibility = View.INVISIBLE
                getActionButton().visibility = View.INVISIBLE
                overlay?.visibility = View.VISIBLE
            }
            else -> {
                if (isOverlayOpened) {
                    headerContainer?.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    getActionButton().visibility = View.VISIBLE
                    getHeader().visibility = View.VISIBLE
                }
                overlay?.visibility = View.GONE
            }
        }
    }

    /**
     * The type from the view model's data takes precedence over the one from the sheet data.
     */
    fun getType(): String? {
        if (viewModel?.bottomSheetData?.type != null) {
            return viewModel?.bottomSheetData?.type
        }
        return genericFormBottomSheetData?.type
    }

    open fun executeDismissAction() {
        viewModel?.bottomSheetData?.let {
            ExceptionLoggerProvider.provider?.trackingProvider?.trackEvent(it, "page_dismiss")
        }
        // Here the precedence is reversed: a dismiss action on the sheet data wins over the view
        // model's.
        val dismissActionData = genericFormBottomSheetData?.dismissAction ?: viewModel?.bottomSheetData?.dismissAction
        dismissActionData?.let { actionItemData ->
            if ("api_call_on_tap" == actionItemData.actionType) {
                ClickActionApiOnTapExecutionHelper.performRequest(getCommonsTag(),
                    processActionItem(actionItemData)?.actionData as? ApiCallActionData,
                    null,
                    false,
                    WeakReference(activity),
                    null,
                    null,
                    null,
                    null,
                    false)
            } else {
                handleActionClick(actionItemData)
            }
        }
    }

    fun updateRadioSelection(selectedPair: Pair<RadioButtonInterface, Int>) {
        // Items are matched by radio button id, so exactly the item sharing the chosen id ends up
        // selected. The whole list is then refreshed because several rows may have changed state.
        adapter?.items?.filterIsInstance<RadioButtonInterface>()?.apply {
            forEach { radioButtonItem ->
                radioButtonItem.setSelected(selectedPair.first.radioButtonData?.id == radioButtonItem.radioButtonData?.id)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun updateRadioType6(radioButton6Model: RadioButton6Model?) {
        // Each RadioButton6Model row is updated in place at its own index, leaving other item
        // types untouched.
        adapter?.items?.forEachIndexed { itemIndex, item ->
            (item as? RadioButton6Model)?.apply {
                setSelected(id == radioButton6Model?.id)
                adapter?.updateItem(itemIndex, this)
            }
        }
    }

    protected open fun handleActionItemWithProgress(actionItemData: ActionItemData) {
        viewModel?.bottomSheetData?.let { genericFormBottomSheetData ->

            val previousText: CharSequence = if (actionClicked) {
                bottomButton2.text.apply {
                    bottomButton2.text = ""
                    bottomButton2.setOnClickListener(null)
                }
            } else {
                getActionButton().text.apply {
                    getActionButton().text = ""
                    getActionButton().setOnClickListener(null)
                }
            }
            // progress1 belongs to bottomButton2 and progress to the main action button; with
            // neither flag set, both spinners are hidden.
            if (actionClicked) {
                progress1.visibility = View.VISIBLE
            } else if (actionPending) {
                progress.visibility = View.VISIBLE
            } else {
                progress.visibility = View.GONE
                progress1.visibility = View.GONE
            }
            val formDataList = buildRequestJson(genericFormBottomSheetData)
            (actionItemData.actionData as? ApiCallActionData)?.let { apiCallData ->
                val body = JsonObject()
                // The body is {"feedbacks": [...]}, plus "location" only when
                // accurate-location-only mode is on and a location is known.
                body.add("feedbacks", formDataList)
                with(LocationKitHelper) {
                    if (isAccurateLocationOnly) {
                        location?.let {
                            body.add("location", getEventChannelLocationJson().toJsonTree(it))
                        }
                    }

                }
                // Any existing apiBody on the action is replaced.
                apiCallData.apiBody = body.toString()

                // Adds the checkbox state, keyed by its id, to the post params
                checkBoxView?.let {
                    try {
                        // If postParams cannot be parsed, the exception is logged and postParams
                        // stays unchanged.
                        val jsonObj = JsonUtils.jsonToMap(apiCallData.postParams, "").apply {
                            put(this@GenericFormBottomSheet.checkBoxView?.id, this@GenericFormBottomSheet.checkBoxView?.isChecked)
                        }
                        apiCallData.postParams = JSONObject(jsonObj).toString()
                    } catch (ex: Exception) {
                        ZCommonsInitAtomic.logAndPrintException(ex)
                    }
                }

                executeApiCallAction(apiCallData, previousText)
            }
        }
    }

    protected open fun handleActionItemClick(actionItemData: ActionItemData) {
        // Only an ActionItemData nested inside actionData is acted on; any other payload is
        // ignored after handleNoData.
        handleNoData()
        val childActionItem = actionItemData.actionData as? ActionItemData
        childActionItem?.let {
            // refresh_pages is delegated to the communicator rather than the regular click
            // handler.
            if (it.actionType == "refresh_pages") {
                ZCommonsInit.communicator.handleRefreshPagesAction(it, object : RefreshPagesHelper.Callback() {
                })
            } else {
                handleActionClick(it)
            }
        }
    }

    override fun getVisibleFraction(child: View): Float {
        return animController.getVisibleFraction(child)
    }

    /**
     * Every method has a default body, so a host overrides only the callbacks it needs.
     */
    interface ActionListener {
        fun onActionItemClick(data: ActionItemData) {}
        fun onSheetClosed() {}
        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? = null
    }
}

/*
 * Shows a server-driven form screen: on create it wires its views, builds a recycler of snippet
 * rows, observes the view model, reads intent extras and asks the view model to fetch the form.
 * Form state arrives through view-model LiveData and renderForm pushes it into the adapter,
 * checkbox row, submit button and header. Field edits come back through FormFieldHandler into the
 * view model, and each edit recomputes whether the submit button is enabled using isFormComplete.
 * Submitting first looks for an invalid row, then routes the view model's submit action through
 * handleActionItem, which handles API calls, confirm-and-submit checks and alerts. The activity is
 * itself the ActionSourceData callback that shows and hides the button loader.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.filters.pills.data.PillsSectionData
import com.zomato.android.zcommons.kyc.ConfirmAndSubmitActionData
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.android.zcommons.utils.GenericFormCloseEvent
import com.zomato.android.zcommons.utils.GenericFormRefreshEvent
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.lifecycle.LiveEvent
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AlertShowUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.InputFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.FormSnippetsBuilder
import com.zomato.ui.lib.utils.TextFieldValidator
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Interaction
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererPayloads
import okhttp3.Request

/**
 * Subclasses can replace the snippet renderers, observers, click listeners, adapter filling and
 * form rendering, and they can reach the adapter through getAdapterOrNull.
 */
open class BaseGenericFormActivity :
    BaseAppCompactActivity(),
    ActionSourceData,
    RefreshActionHelper.RefreshActionListener,
    BottomBarOwner,
    PresenterHost {

    private var topContainer: LinearLayout? = null
    private var emptyView: View? = null
    private var submitButton: ZButtonWithLoader? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var closeIcon: ZIconFontTextView? = null
    private var checkBoxContainer: LinearLayout? = null
    private var checkBox: ZCheckBox? = null
    private var checkBoxLabel: ZTextView? = null
    private var adapter: AdapterViewTypes? = null
    private var overlayView: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Row position of the field whose click action is running, or -1. FormActionCallback writes it
     * in onStarted and reads it back in onSuccess and onFailure so the same row is rebound.
     */
    private var focusedFieldId: String? = null
    private var toolbarContainer: FrameLayout? = null
    private var titleView: ZTextView? = null
    private var bottomContainer: FrameLayout? = null
    private var focusedIndex: Int = -1

    /**
     * Replaced in readIntentExtras by the queryParams extra, or by null when that extra is absent
     * or not a map.
     */
    private var formParams: MutableMap<String, String>? = mutableMapOf()

    /**
     * The three lazies form a chain: first access to viewModel builds the repository, and that
     * builds the Retrofit service. In onCreate the first access happens in setUpObservers.
     */
    protected val service: BaseGenericFormService by lazy { createService() }
    protected open val repository: GenericFormRepository by lazy { createRepository() }
    protected open val viewModel: MediaItemActions by lazy { createViewModel() }
    /**
     * Kept in fields so that onDestroy can unsubscribe the same instances that onCreate
     * subscribed.
     */
    private val refreshObserver: LiveEvent<Event> = LiveEvent { event -> onRefreshEvent(event) }
    private val finishObserver: LiveEvent<Event> = LiveEvent { finishOnEvent(it) }
    private fun finishOnEvent(event: Event) {
        finish()
    }

    override fun getPresenter(): CommonsFragmentCallbacks? = null

    /**
     * True only when the bottom container exists and is currently VISIBLE. It reads false before
     * onCreate has found the view.
     */
    override val isBottomBarVisible: Boolean
        get() = bottomContainer?.visibility == View.VISIBLE

    open fun setUpClickListeners() {
        // Whether the activity is finishing or destroyed is checked once, when the listeners are
        // installed, not at click time. If it was already going away, the close icon gets no
        // listener.
        val safeActivity = if (!isFinishing && !isDestroyed) this else null
        safeActivity?.let { activity ->
            closeIcon?.setOnClickListener {
                activity.finish()
            }
        }
        submitButton?.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    /**
     * Submitting goes through two checks in order: a row flagged invalid stops everything and
     * shows its error, and only then is the view model's submit action built and routed.
     */
    private fun onSubmitClicked(view: View) {
        val safeActivity = if (!isFinishing && !isDestroyed) this else null
        safeActivity?.let { activity ->
            KeyboardHelper.hideKeyboard(activity)
            notifyScreenViewed()
            // Highlight the first field that failed validation instead of submitting
            val size = adapter?.getItems()?.size ?: 0
            var invalidIndex = -1
            // Only the first row with isInputValid == false is used. Rows whose flag is null count
            // as valid here. The list is read again on each pass, and ListHelper.getAt is used for
            // each index.
            for (i in 0 until size) {
                val item = adapter?.getItems()?.let { ListHelper.getAt(it, i) }
                if (item is FormFieldDataType2 && item.isInputValid == false) {
                    invalidIndex = i
                    break
                }
            }
            if (invalidIndex != -1) {
                val field = (adapter?.getItem(invalidIndex) as? FormFieldDataType2)?.invalidField
                // The partial payload asks the row to show its error state, carrying the error
                // text and id of the invalidField inside that row. The row is not fully rebound.
                adapter?.notifyItemChanged(invalidIndex, ViewRendererPayloads.Payload.ToggleErrorPayload(true, (field?.itemData as? TextFieldData)?.errorText?.text, field?.id))
                return
            }
            // A null action from the view model means the tap does nothing beyond hiding the
            // keyboard and the analytics call.
            viewModel.buildSubmitAction()?.let {
                handleActionItem(it)
            }
        }
    }

    private fun notifyScreenViewed() {
        val provider = AtomicLibInit.getAnalyticsProvider()
        provider?.let {
            // Sends the current submit button to the analytics provider as a button click. Nothing
            // is sent when no provider is registered.
            it.trackButtonClick(viewModel.getCurrentSubmitButton())
        }
    }

    private fun readIntentExtras() {
        // The cast is unchecked: any Serializable map passes, and the keys and values are not
        // checked as Strings. The result, even null, is handed to the view model before loadForm
        // runs in onCreate.
        formParams = intent.getSerializableExtra(queryParamsKey) as? MutableMap<String, String>
        viewModel.setFormParams(formParams)

        val kycActionData = intent.getSerializableExtra(openKycActionDataKey) as? OpenKycFlowActionData
        kycActionData?.let {
            viewModel.setOpenKycActionData(it)
        }
    }

    /**
     * Chooses a path by the type of the action's data. API calls and generic actions go through
     * ActivityUtils2, confirm-and-submit is checked locally, and alerts show a dialog whose button
     * actions come back through this same method.
     */
    private fun handleActionItem(actionItem: ActionItemData?) {
        val actionData = actionItem?.actionData
        if (actionData is ApiCallActionData) {
            (actionItem.actionData as? ApiCallActionData)?.postBody = viewModel.getPostBody()
            ActivityUtils2.performClickAction(
                commonsTag,
                actionItem,
                this,
                this,
                flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        } else if (actionData is ConfirmAndSubmitActionData) {
            (actionItem.actionData as? ConfirmAndSubmitActionData)?.let {
                handleConfirmAndSubmit(it)
            }
        } else if (actionData is AlertData) {
            // An alert is shown only while the activity is alive, and every button tap recurses
            // with that button's click action. A null click action falls to the last branch and
            // does nothing, because actionItem is then null.
            val safeActivity = if (!isFinishing && !isDestroyed) this else null
            safeActivity?.let {
                AlertShowUtils.showAlert(actionItem.actionData as? AlertData, it) { button ->
                    handleActionItem(button?.clickAction)
                }
            }
        } else if ((if (!isFinishing && !isDestroyed) this else null) != null && actionItem != null) {
            ActivityUtils2.performClickAction(
                commonsTag,
                actionItem,
                this,
                this,
                flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    /**
     * Checks the listed fields against the current input values before running either the first
     * failing field's confirm action or the success action.
     */
    private fun handleConfirmAndSubmit(data: ConfirmAndSubmitActionData?) {
        // Indexes every input field of every FormFieldDataType2 row by its id. A repeated id keeps
        // its first position in the map but takes the later field. Fields without an id are left
        // out.
        val inputFields = LinkedHashMap<String?, InputFieldData>()
        val size = adapter?.getItems()?.size ?: 0
        for (i in 0 until size) {
            val item = adapter?.getItems()?.let { ListHelper.getAt(it, i) }
            if (item is FormFieldDataType2) {
                item.inputFields?.forEach { field ->
                    field.id?.let { id ->
                        inputFields[id] = field
                    }
                }
            }
        }
        // With no data or no field list, neither the confirm action nor the success action runs.
        val fieldActions = data?.fields ?: return
        // Field actions are checked in list order, and only the first failure counts. For example,
        // with fields [A, B] where A is valid and B is not, B's confirmAction runs and the success
        // action does not. An id with no matching input field, or a field whose itemData is not
        // TextFieldData, is skipped as if valid.
        for (fieldAction in fieldActions) {
            val fieldId = fieldAction.fieldID
            if (inputFields.containsKey(fieldId)) {
                val textFieldData = inputFields[fieldId]?.itemData as? TextFieldData
                if (textFieldData != null && !TextFieldValidator.isValid(textFieldData, textFieldData.value?.text)) {
                    fieldAction.confirmAction?.let {
                        handleActionItem(it)
                    }
                    return
                }
            }
        }
        data.successAction?.let {
            handleActionItem(it)
        }
    }

    /**
     * Registers four streams against this activity's lifecycle. The dynamic-action stream is
     * observed only if the view model returns one.
     */
    open fun setUpObservers() {
        LifecycleUtils.observe(viewModel.getFormState(), this) { state ->
            onFormStateChanged(state)
        }

        LifecycleUtils.observe(viewModel.getOverlayLiveData(), this) { overlayData ->
            onOverlayData(overlayData)
        }

        LifecycleUtils.observe(viewModel.getBlockersLiveData(), this) { blockers ->
            onBlockersChanged(blockers)
        }

        viewModel.getDynamicActionLiveData()?.let { event ->
            LifecycleUtils.observe(event, this) { actionItem ->
                handleActionEvent(actionItem)
            }
        }
    }

    private fun onFormStateChanged(state: FormState?) {
        // The raw response is stored before rendering, so the view model already holds the latest
        // response while renderForm runs.
        viewModel.setLastGenericFormData(state?.getFormResponse())

        renderForm(state?.getGenericFormData())
    }

    private fun onBlockersChanged(blockers: List<BlockerItemData?>?) {
        handleBlockers(blockers)
    }

    private fun handleActionEvent(actionItem: ActionItemData?) {
        ActivityUtils2.performClickAction(
            commonsTag,
            actionItem,
            this,
            flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

    /**
     * The fields list is given to the view model before the adapter is filled, so value changes
     * from newly bound rows find their fields. Analytics is sent even when data is null, and every
     * update then hides or clears its part.
     */
    open fun renderForm(data: GenericFormData?) {
        notifyFormLoaded(data)
        viewModel.setFieldsList(data?.items)

        updateAdapterItems(data)
        updateCheckBox(data)
        updateBottomButton(data)
        updateHeader(data)
    }

    private fun notifyFormLoaded(data: GenericFormData?) {
        val provider = AtomicLibInit.getAnalyticsProvider()
        provider?.let {
            it.trackPageView(data)
        }
    }

    open fun updateAdapterItems(data: GenericFormData?) {
        // Rows are filtered and ordered by GenericFormItemCurator from the items and the filter
        // info, and are not shown as received.
        adapter?.setItems(GenericFormItemCurator.curateItems(data?.items, data?.filterInfo))
    }

    private fun updateCheckBox(data: GenericFormData?) {
        var hasCheckBox = false

        val checkboxData = data?.checkboxData

        // Showing the container first and hiding it again below keeps a single hide path for both
        // missing data and a missing checkbox view.
        if (data != null && checkboxData != null) {
            checkBoxContainer?.visibility = View.VISIBLE
            // The starting checked state follows isMandatory, and the view model gets that same
            // flag as text: true gives "true", false gives "false", and null leaves the box
            // unchecked while Boolean?.toString sends "null".
            checkBox?.isChecked = checkboxData.isMandatory == true
            viewModel.onValueChanged(checkboxData.id, checkboxData.isMandatory.toString())

            val title = checkboxData.title
            if (title != null) {
                checkBoxLabel?.let { label ->
                    ViewUtils2.setTextData(
                        label,
                        TextData2.create(16, title)
                    )
                    // Tapping the label flips the checkbox. That fires the checked-change listener
                    // set below, so the view model is told the same way as a direct tap.
                    label.setOnClickListener {
                        toggleCheckBox(it)
                    }
                }
            }
            // The container stays visible only when the checkbox view exists
            checkBox?.let { cb ->
                cb.setOnCheckedChangeListener { buttonView, isChecked ->
                    onCheckChanged(checkboxData, buttonView, isChecked)
                }
                hasCheckBox = true
            }
        }
        if (!hasCheckBox) {
            checkBoxContainer?.visibility = View.GONE
        }
    }

    private fun toggleCheckBox(it: View) {
        checkBox?.let { cb ->
            cb.isChecked = !cb.isChecked
        }
    }

    private fun onCheckChanged(checkboxData: CheckboxData, buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.onValueChanged(checkboxData.id, isChecked.toString())
    }

    private fun updateBottomButton(data: GenericFormData?) {
        val bottom = data?.bottomButton
        if (data != null && bottom != null) {
            submitButton?.visibility = View.VISIBLE
            // A newly rendered button always starts disabled, with the grey style and the server's
            // text. It is enabled only after a field or type-4 checkbox interaction finds the form
            // complete.
            updateSubmitButton(bottom.button, false)
        } else {
            submitButton?.visibility = View.GONE
        }
    }

    private fun updateHeader(data: GenericFormData?) {
        data?.header?.let { header ->
            titleView?.let { titleComponent ->
                val titleText = if (!header.title?.text.isNullOrEmpty()) {
                    header.title
                } else {
                    TextData(defaultTitle)
                }
                ViewUtils2.setTextData(
                    titleComponent, TextData2.create(
                        35, titleText, textColorAttr = R.attr.text_primary
                    )
                )
            }
            header.image?.let {
                // Writes the header image url into the view model's form query params under
                // thumbURL. That writes into the map the view model returns, even when the url is
                // null.
                viewModel.getFormQueryParams()[thumbUrlKey] = it.url
            }
        }
    }

    /**
     * Must run before anything reads the adapter. onCreate calls it before setUpObservers and
     * loadForm so that rendered data has an adapter to fill.
     */
    fun setUpRecyclerView() {
        val snippetList = FormSnippetsBuilder.getSnippets(
            FormFieldHandler(
                this, commonsTag
            ),
            buildSnippetList()
        )
        adapter = AdapterViewTypes(snippetList)

        recyclerView?.adapter = adapter

        // The grid layout manager asks this provider for the item at each position to decide its
        // span. The call is deferred, so it sees whatever items the adapter holds at layout time.
        val itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
            override fun getItemAtPosition(position: Int): RecyclerItemData? {
                return adapter?.getItem(position)
            }
        }

        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                applicationContext,
                itemProvider = itemProvider
            )

        // Decorations apply in the order they are added: each item's own spacing configuration,
        // then the form's spacing with a zero base offset, then background colours and corner
        // radii.
        adapter?.let {

            recyclerView?.addItemDecoration(
                SpacingItemDecoration(SpacingProvider(it))
            )

            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    FormItemSpacingProvider(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_zero),
                        it
                    )
                )
            )

            recyclerView?.addItemDecoration(
                BackgroundItemDecoration(
                    SnippetBackgroundProvider(
                        it,
                        this
                    )
                )
            )
        }
    }

    /**
     * The base screen registers only the empty-snippet renderer. Subclasses return more renderers
     * to support more row types.
     */
    open fun buildSnippetList(): List<Any> = listOf(EmptySnippetVR())

    fun onActionItemClicked(actionItemData: ActionItemData?) {
        actionItemData?.let {
            ActivityUtils2.performClickAction(
                commonsTag,
                it,
                this,
                flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    /**
     * Returns false when a FormFieldDataType2 has highlighted explicitly false, or when a
     * mandatory type-4 checkbox is not checked. A null highlighted counts as complete. An empty
     * list counts as complete.
     */
    private fun isFormComplete(): Boolean {
        // Called after each field or type-4 checkbox interaction to decide the submit button's
        // enabled state. It reads the adapter's rows as they are at that moment.
        val itemCount = adapter?.getItems()?.size ?: 0
        for (i in 0 until itemCount) {
            val data = adapter?.getItems()?.let { ListHelper.getAt(it, i) }
            if (data is FormFieldDataType2 && data.highlighted == false) {
                return false
            }

            if (data is CheckBoxSnippetType4Data && data.checkBoxData?.mandatory == true && data.checkBoxData?.checkedState != true) {
                return false
            }
        }
        return true
    }

    /**
     * When enabled, the server button is changed in place: each missing colour, bg colour, type,
     * size or text is filled from the enabled defaults, so later calls see the filled values. When
     * enabled with null data, only the enabled flag changes.
     */
    private fun updateSubmitButton(data: ButtonData?, isEnabled: Boolean) {
        // Text falls back to "submit" when the button or its text is null. Both styles are built
        // on every call, even though only one is used.
        val disabledData = buildGreyButton(data?.text ?: submitLabel)
        val enabledData = buildSubmitButton(data?.text ?: submitLabel)

        submitButton?.setButtonEnabled(isEnabled)
        if (isEnabled) {
            data?.let {
                it.color = it.color ?: enabledData.color
                it.bgColor = it.bgColor ?: enabledData.bgColor
                it.type = it.type ?: enabledData.type
                it.size = it.size ?: enabledData.size
                it.text = it.text ?: enabledData.text

                submitButton?.setData(it)
            }
        } else {

            // The grey style replaces the server's colours entirely. Only the text carries over.
            submitButton?.setData(disabledData)
        }
    }

    private fun buildGreyButton(text: String?): ButtonData {
        val data = ButtonData()
        data.color = ColorData(
            "grey",
            "500",
        )

        data.bgColor = ColorData("grey", "100")

        data.type = "solid"
        data.size = "large"

        data.text = text
        return data
    }

    private fun buildSubmitButton(text: String?): ButtonData {
        val data = ButtonData()
        data.color = ColorData(
            "white",
            "600",
        )

        data.bgColor = ColorData("theme", "600")
        data.type = "solid"
        data.size = "large"

        data.text = text ?: submitLabel
        return data
    }

    private fun loadForm() {
        // The result arrives through the form-state LiveData observed in setUpObservers, not
        // through a return value.
        viewModel.fetchFormInfo()
    }

    private fun handleBlockers(list: List<BlockerItemData?>?) {
        // Each blocker is dispatched in list order with no callback and no flow type. Whether the
        // activity is alive is checked again for every item, and null items or items without
        // blocker data are skipped.
        list?.forEach { item ->
            item?.blockerData?.let { blocker ->
                val safeActivity =
                    if (!isFinishing && !isDestroyed) this else null
                safeActivity?.let {
                    ActivityUtils2.performClickAction(
                        commonsTag,
                        blocker as? ActionItemData,
                        it,
                        null,
                        null
                    )
                }
            }
        }
    }

    protected fun getAdapterOrNull(): AdapterViewTypes? = adapter

    /**
     * Any GenericFormRefreshEvent on the bus fetches the form again, and the new state re-renders
     * through the same observer. The event's content is not read.
     */
    private fun onRefreshEvent(e: Event) {
        loadForm()
    }

    companion object {
        private const val screenName: String = "GenericFormScreen"
        /**
         * Intent extra key read in readIntentExtras for the form params map.
         */
        private const val queryParamsKey: String = "queryParams"
        private const val openKycActionDataKey: String = "open_kyc_action_data"
        /**
         * Key under which updateHeader stores the header image url in the view model's form query
         * params.
         */
        private const val thumbUrlKey: String = "thumbURL"
        private const val thumbUrlAltKey: String = "thumbUrl"
        private const val defaultTitle: String = "Create business profile"
        private const val imageUploadFailedMessage: String = "Image upload failed"
        private const val emailKey: String = "email"
        private const val mobileKey: String = "mobile"
        private const val interactionIdKey: String = "interactionID"
        private const val submitLabel: String = "submit"
        private const val urlKey: String = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_generic_form_media)
        // The bus subscriptions start before any view exists. A close event finishes the screen
        // and a refresh event fetches the form again. Both are removed in onDestroy.
        EventBus.getInstance().subscribe(GenericFormRefreshEvent, refreshObserver)
        EventBus.getInstance().subscribe(GenericFormCloseEvent, finishObserver)

        toolbarContainer = findViewById(R.id.toolbar_container)
        titleView = findViewById(R.id.title_view)
        bottomContainer = findViewById(R.id.bottom_container)
        topContainer = findViewById(R.id.top_container)
        // The empty view is looked up inside the bottom container, not in the whole layout.
        emptyView = bottomContainer?.findViewById(R.id.empty)
        submitButton = findViewById(R.id.submit_button)
        recyclerView = findViewById(R.id.recycler_view)
        closeIcon = findViewById(R.id.icon)


        checkBoxContainer = findViewById(R.id.checkbox_wrapper)

        checkBox = findViewById(R.id.checkbox)
        checkBoxLabel = findViewById(R.id.text)
        overlayView =
            findViewById(R.id.overlay_view)

        ViewUtils2.setCornerRadius(
            checkBoxContainer,
            ResourceUtils.getDimension(R.dimen.sushi_spacing_zero)
        )

        // Order matters: listeners and the recycler come before the observers so rendering has an
        // adapter, and intent extras are read before loadForm so the fetch uses the passed form
        // params.
        setUpClickListeners()
        setUpRecyclerView()
        setUpObservers()
        readIntentExtras()
        loadForm()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unsubscribe(GenericFormRefreshEvent, refreshObserver)
        EventBus.getInstance().unsubscribe(GenericFormCloseEvent, finishObserver)
    }

    private fun createRepository(): GenericFormRepository {
        return GenericFormRepository(service)
    }

    private fun createService(): BaseGenericFormService {
        // Requires a non-null commonsTag, and the lazy service is first built when the view model
        // is created.
        return RetrofitHelper.getService(BaseGenericFormService::class.java, commonsTag!!)
    }

    private fun createViewModel(): MediaItemActions {
        return ViewModelProvider(this, MediaItemActions.Factory(repository)).get(MediaItemActions::class.java)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        submitButton?.showLoader(false)
        // After a submit call, the button stays enabled only if the view model now holds a submit
        // response. Otherwise it is left disabled.
        if (viewModel.getSubmitResponse() != null) {
            submitButton?.setButtonEnabled(true)
        } else {
            submitButton?.setButtonEnabled(false)
        }

        hideKeyboard()
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
        submitButton?.showLoader(false)
        // A failed call always re-enables the button so the user can try again.
        submitButton?.setButtonEnabled(true)
        hideKeyboard()
    }

    fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the edit field does not keep focus
        // and show the keyboard again.
        val safeActivity = if (isFinishing || isDestroyed) null else this
        safeActivity?.let {
            it.currentFocus?.clearFocus()
            KeyboardUtil.hideKeyboard(it)
        }
    }

    /**
     * A null value is ignored. The row that gets refreshed is the one matching the id passed in.
     * It is skipped when no row matches.
     */
    fun onValueChanged(value: String?, id: String?) {
        value?.let {
            viewModel.onValueChanged(id, it)
            // Only the first FormFieldDataType2 row with a matching id is refreshed. The refresh
            // is a full rebind without a payload.
            val index = adapter?.getItems()?.indexOfFirst { item ->
                item is FormFieldDataType2 && item.id.equals(id)
            }

            index?.let {
                if (it != -1) {
                    adapter?.notifyItemChanged(it)
                }
            }
        }
    }

    override fun onStarted() {
        // Runs when an action dispatched with this activity as callback starts, which includes the
        // submit API call, and shows the loader on the submit button.
        submitButton?.showLoader(true)

        submitButton?.setProgressBartColor(ColorData("white", "400"))
    }

    /**
     * Receives row interactions from the snippet renderers. It needs a non-null tag, which
     * setUpRecyclerView passes in as the activity's commonsTag.
     */
    private class FormFieldHandler(
        private val formActivity: BaseGenericFormActivity, currentTag: String?
    ) : BaseSnippetInteractionHandler(
        currentTag!!,
        formActivity,
        screenName
    ), FormFieldType2Interaction {

        override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
            handleClickAction(clickAction)
        }

        fun handleFormField(formField: Any?) {
            if (formField is CheckboxData) {
                // Only CheckboxData values are passed on to the view model. Any other type is
                // ignored.
                formActivity.viewModel.onValueChanged(formField)
            }
        }

        override fun onAddRattingSnippetType1RatingChanged(
            action: ActionItemData?,
            rating: Int?,
            comment: String?
        ) {
            action?.let { handleClickAction(it) }
        }

        override fun onAddRattingSnippetType2RatingChanged(action: ActionItemData?, rating: Int?) {
            action?.let { handleClickAction(it) }
        }

        /**
         * The renderer's callback drops the input id and text and passes no click action, so it
         * only records the row's value and recomputes the submit button.
         */
        override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, inputFieldId: String?, text: String?) =
            onFormFieldType2SnippetInteracted(data, clickAction = null, otherActionItems = null)

        /**
         * The value is recorded first, so isFormComplete and the view model's current submit
         * button reflect this edit before any click action runs.
         */
        fun onFormFieldType2SnippetInteracted(item: FormFieldDataType2?, clickAction: ActionItemData?, otherActionItems: List<ActionItemData>?) {
            formActivity.viewModel.onValueChanged(item)
            formActivity.updateSubmitButton(
                formActivity.viewModel.getCurrentSubmitButton(),
                isEnabled = formActivity.isFormComplete()
            )
            if (clickAction != null) {
                // A per-call callback is passed instead of the activity, so the row being acted on
                // is refreshed when the action starts and ends, and the submit loader is left
                // alone.
                ActivityUtils2.performClickAction(
                    formActivity.commonsTag,
                    clickAction,
                    formActivity,
                    FormActionCallback(formActivity, item, clickAction),
                    flowType = ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }

        fun onFormFieldType2FocusClear(isCleared: Boolean) {
        }

        /**
         * The checkbox data itself is not forwarded. Only the submit button's enabled state is
         * recomputed from the rows.
         */
        fun onZCheckBoxType4Clicked(checkBoxSnippetType4Data: CheckBoxSnippetType4Data?) {
            formActivity.updateSubmitButton(
                formActivity.viewModel.getCurrentSubmitButton(),
                formActivity.isFormComplete()
            )
        }

        fun onV2ImageTextSnippetType38ItemClicked(
            v2ImageTextSnippetDataType32: V2ImageTextSnippetDataType38?
        ) {
            formActivity.viewModel.onV2ImageTextSnippetType38ItemClicked(v2ImageTextSnippetDataType32)
        }
    }

    /**
     * All instances share the activity's focusedIndex. If a second action starts before the first
     * ends, both callbacks then refresh the row of the later one.
     */
    private class FormActionCallback(
        private val activity: BaseGenericFormActivity,
        private val type: FormFieldDataType2?,
        private val data: ActionItemData
    ) : ActionSourceData {
        override fun onStarted() {
            // A field id not found among the rows gives -1, and then no row is refreshed at start,
            // success or failure.
            activity.focusedIndex = activity.findFieldIndex(type?.id)
            if (activity.focusedIndex != -1) {
                activity.adapter?.notifyItemChanged(activity.focusedIndex)
            }
        }

        override fun onSuccess(response: ApiCallActionResponse?) {
            if (activity.focusedIndex != -1) {
                activity.adapter?.notifyItemChanged(activity.focusedIndex)
            }
        }

        override fun onFailure(errorResponse: ApiCallActionResponse?, request: Request?) {
            if (activity.focusedIndex != -1) {
                activity.adapter?.notifyItemChanged(activity.focusedIndex)
            }
        }
    }

    /**
     * Returns the first FormFieldDataType2 row whose id equals fieldId. A null fieldId matches
     * only a row whose id is also null, and with no match the result is -1.
     */
    private fun findFieldIndex(fieldId: String?): Int {
        val size = adapter?.getItems()?.size ?: 0
        for (i in 0 until size) {
            val item = adapter?.getItems()?.let { ListHelper.getAt(it, i) }
            if (item is FormFieldDataType2 && item.id.equals(fieldId)) {
                return i
            }
        }
        return -1
    }

    private fun onOverlayData(nitroOverlayData: NitroOverlayData) {
        // The overlay is given the data for every overlay type, including the ones that hide it
        // below.
        overlayView?.setItem(nitroOverlayData)
        when (nitroOverlayData.overlayType) {
            // Types 1 and 2 both show the overlay on the secondary background colour. Any other
            // value hides it.
            1 -> {
                if (overlayView != null) {
                    overlayView!!.setVisibility(View.VISIBLE)
                    overlayView!!.setBackgroundColor(
                        ViewUtils2.getThemeColor(
                            overlayView!!.context,
                            ColorToken.COLOR_BACKGROUND_SECONDARY
                        )
                    )
                }
            }

            2 -> {
                if (overlayView != null) {
                    overlayView!!.setVisibility(View.VISIBLE)
                    overlayView!!.setBackgroundColor(
                        ViewUtils2.getThemeColor(
                            overlayView!!.context,
                            ColorToken.COLOR_BACKGROUND_SECONDARY
                        )
                    )
                }
            }

            else -> overlayView?.visibility = View.GONE
        }
    }

    private class SpacingProvider(private val adapter: AdapterViewTypes) : SpacingItemDecoration.SpacingConfigurationProvider {
        override fun getSpacingConfiguration(
            position: Int, view: View, parent: RecyclerView
        ): SpacingConfiguration? {
            // Items that carry no spacing configuration get null, which leaves their spacing to
            // the decoration's handling of null.
            val item = adapter.getItem(position) as? SpacingConfigurationHolder
            return item?.spacingConfiguration
        }
    }

    private class SnippetBackgroundProvider(
        private val adapter: AdapterViewTypes, private val activity: BaseGenericFormActivity
    ) : BackgroundItemDecoration.BackgroundDataProvider {
        override fun getBackgroundColor(position: Int): Int? {
            // Colours are read from the adapter passed to the constructor, while the corner radii
            // below read the activity's adapter field. setUpRecyclerView passes that same adapter,
            // so both look at the same rows.
            val item = ListHelper.getAt(adapter.getItems(), position) ?: return null

            // A pills section with no colour of its own, and any other item that is not
            // BackgroundColorable or has no bgColor, falls back to white 500 bound to the
            // surface-primary theme token. Only a position where getAt yields null gets no colour.
            if (item is PillsSectionData) {
                val data = item.backgroundColor
                if (data != null) {
                    return ViewUtils2.resolveColor(activity, data)
                }
                return ViewUtils2.resolveColor(activity,
                    ColorData(
                        "white",
                        "500",
                        themeBucket = BucketData(
                            ColorToken.COLOR_SURFACE_PRIMARY
                        )
                    )
                )
            }

            val bgColor = (item as? BackgroundColorable)?.bgColor
            if (bgColor != null) {
                return ViewUtils2.resolveColor(activity, bgColor)
            }
            return ViewUtils2.resolveColor(activity,
                ColorData(
                    "white",
                    "500",
                    themeBucket = BucketData(
                        ColorToken.COLOR_SURFACE_PRIMARY
                    )
                )
            )
        }

        override fun getTopCornerRadius(position: Int): Float? {
            val item = activity.adapter?.getItems()?.let { ListHelper.getAt(it, position) }
            // Only RvInteractiveItem rows supply radii. For any other row, or when no adapter is
            // set, the result is null.
            return (item as? RvInteractiveItem)?.topRadius
        }

        override fun getBottomCornerRadius(position: Int): Float? {
            val item = activity.adapter?.getItems()?.let { ListHelper.getAt(it, position) }
            return (item as? RvInteractiveItem)?.bottomRadius
        }
    }

}

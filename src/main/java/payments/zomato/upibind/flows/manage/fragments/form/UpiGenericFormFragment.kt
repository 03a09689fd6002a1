/*
 * Shows a server-driven form in a RecyclerView and sends the user's typed text and radio choices
 * to an API. On view creation it finds its views, reads the ApiCallActionData argument, builds a
 * view model over a repository for the manage API service, and observes that view model's
 * LiveData. It then builds the adapter and list and asks for data. The observed values fill the
 * list, send a subtitle to the hosting activity, and drive the submit button, an overlay and the
 * loading or error view. Tapping the button either runs the button's API call, with a payload
 * built from its post body and the current list items, or passes the action to a shared handler.
 */
package payments.zomato.upibind.flows.manage.fragments.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZRadioButtonSnippet
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonSnippetVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4VR
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.application.zomato.user.genericlisting.repo.GenericListingRepoImpl
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModel
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModelImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.BaseUpiActivity
import payments.zomato.upibind.flows.OnboardingCallback
import payments.zomato.upibind.flows.manage.data.MandatesResponse
import payments.zomato.upibind.flows.manage.network.ManageApiService
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.network.ApiCallResponse
import payments.zomato.upibind.network.ApiClient
import payments.zomato.upibind.sushi.helpers.SushiHelper
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils

class UpiGenericFormFragment : Fragment(), CoroutineScope {
    companion object Factory {
        /**
         * Stores the action data in the arguments under "INIT_MODEL", so it survives fragment
         * re-creation; readInitModel reads it back by the same key.
         */
        fun newInstance(apiCallActionData: ApiCallActionData): UpiGenericFormFragment {
            val frag = UpiGenericFormFragment()
            val args = Bundle()
            args.putSerializable("INIT_MODEL", apiCallActionData)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Created in initViewModel; each call that uses it is null-safe, so anything run before that
     * point is skipped.
     */
    private var viewModel: GenericListingViewModel? = null

    private var adapter: UniversalAdapter? = null
    /**
     * Shared by bindButton, handleClickAction and both API callbacks: the loader is shown before a
     * submit and hidden when the call fails or returns.
     */
    private var loaderButton: ZButtonWithLoader? = null

    private var recyclerView: RecyclerView? = null
    private var actionData: ApiCallActionData? = null
    private var overlayView: FrameLayout? = null
    private var noContentView: UpiNoContentView? = null
    /**
     * The SupervisorJob lets one failed child coroutine end without cancelling the others, and
     * Dispatchers.Main runs them on the UI thread; onDestroy cancels the whole context.
     */
    private val fragmentCoroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = fragmentCoroutineContext


    /**
     * If the argument is missing or has another type, the safe cast leaves actionData null, and
     * that null is what the repository receives.
     */
    private fun readInitModel() {
        val model = arguments?.getSerializable("INIT_MODEL")
        actionData = model as? ApiCallActionData

    }

    private fun loadData() {
        viewModel?.fetchData()
    }

    /**
     * Builds a flat string map for the request: post body entries go in first, so a snippet value
     * with the same key replaces them.
     */
    private fun submitApiCall(apiCallData: ApiCallActionData) {
        activity?.let {
            KeyboardUtil.hideKeyboard(it)
        }
        val nonTransformedPayload = HashMap<String, String>()
        apiCallData.postBody?.let {
            val transformedPayload = UpiUtils.toStringMap(it)
            nonTransformedPayload.putAll(transformedPayload)
        }
        // Walks the items in list order, remembering the id of the last item that has one. A radio
        // item with no id counts only when its groupId equals that id. Example: a text field with
        // id "vpa" and input "a@b" adds vpa=a@b, a header with id "mode" then becomes the current
        // key, and a selected radio with groupId "mode" and radio id "fast" adds mode=fast. Radios
        // of other groups and blank text inputs add nothing.
        viewModel?.snippetsLD?.value
            ?.let { items ->
                var snippetId: String? = null
                items.forEach { item ->
                    val id = (item as? Identifiable)?.id
                    if (id != null) {
                        // Uses Identifiable to get id
                        (item as? TextFieldSnippetType4Data)?.inputText?.takeIf { it.isNotBlank() }?.also { text ->
                            nonTransformedPayload[id] = text
                        }
                        // Stores last identifiable snippet's id
                        snippetId = id
                    } else {
                        // Uses last identifiable snippet's id as the key for the selected radio button's id
                        snippetId?.takeIf { (item as? RadioButtonSnippetData)?.groupId == it }?.also { key ->
                            val isSelected = (item as? RadioButtonSnippetData)?.isSelected == true
                            if (isSelected) {
                                nonTransformedPayload[key] = (item as? RadioButtonSnippetData)?.radioButtonData?.id!!
                            }
                        }
                    }
                }
            }

        // The fragment passes itself as an argument, and it also acts as the coroutine scope. Both
        // callbacks hide the loader first, so the button is usable again whatever the outcome.
        SushiHelper.makeApiCall(
            apiCallData,
            "",
            this,
            null,
            { _: Throwable ->
                Toast.makeText(context, R.string.upi_something_went_wrong, Toast.LENGTH_LONG).show()
                loaderButton?.showLoader(false)
            },
            { response, _, actionItem ->
                loaderButton?.showLoader(false)
                actionItem?.let {
                    context?.let { ctx ->
                        UpiUtils.handleActionItem(
                            ctx,
                            it
                        )
                    }
                }
                // Parses the raw body into ApiCallResponse and logs it. Its own action data is
                // handled only while the fragment is added and the activity is neither finishing
                // nor destroyed, so no UI is started from a closing screen.
                val apiCallOnTapResponse = ApiClient.getGson()
                    .fromJson(
                        response.body(),
                        ApiCallResponse::class.java
                    )
                UpiLogger.trackApiCallResponse(apiCallOnTapResponse)
                apiCallOnTapResponse.getActionData()?.let { actionItem ->
                    if (isAdded && activity != null) {
                        val act = activity
                        if (act != null && !act.isFinishing && !act.isDestroyed) {
                            UpiUtils.handleActionItem(
                                act,
                                actionItem
                            )
                        }
                    }
                }
            },
            nonTransformedPayload
        )

    }

    /**
     * Uses the fragment as the ViewModelStoreOwner, so the same view model instance is reused
     * while the fragment lives. The factory is used only when no instance exists yet.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            GenericListingViewModelImpl.Factory(
                GenericListingRepoImpl(
                    actionData,
                    RetrofitHelper.createService(ManageApiService::class.java, "upi_gateway")
                )
            )
        )[GenericListingViewModelImpl::class.java]
    }

    /**
     * Decorations are added only when the adapter exists, so setupAdapter must run first.
     * findViews must also have run, or recyclerView is null and nothing is attached.
     */
    private fun setupRecyclerView() {
        if (adapter != null) {

            // Each callback looks up the item at the given position and reads only the interface
            // it implements. Colors resolve only while a context is attached; otherwise they come
            // back as null.
            val backgroundContainer = object : SnippetBackgroundDecoration.Provider {
                override fun getBackgroundColor(position: Int): Int? {
                    val item = ListUtils.safeGet(adapter?.currentItems(), position)
                    (item as? BackgroundColorProvider)?.bgColor?.let {
                        context?.let { con ->
                            return resolveColor(con, it)
                        }
                    }
                    return null
                }

                override fun getBottomCornerRadius(position: Int): Float? {
                    val item = ListUtils.safeGet(adapter?.currentItems(), position)
                    return (item as? CornerRadiusHolder)?.bottomRadius
                }

                override fun getSnippetHighlightAlignment(position: Int): String? {
                    val item = ListUtils.safeGet(adapter?.currentItems(), position)
                    return (item as? HighlightDataHolder)?.highlightData?.alignment
                }

                override fun getSnippetHighlightColor(position: Int): Int? {
                    val item = ListUtils.safeGet(adapter?.currentItems(), position)
                    return (item as? HighlightDataHolder)?.highlightData?.color?.let {
                        context?.let { con -> resolveColor(con, it) }
                    }
                }

                override fun getTopCornerRadius(position: Int): Float? {
                    val item = ListUtils.safeGet(adapter?.currentItems(), position)
                    return (item as? CornerRadiusHolder)?.topRadius
                }
            }
            val backgroundContainerDecoration = SnippetBackgroundDecoration(
                backgroundContainer,
                resources.getDimensionPixelOffset(Dimens.snippet_container_spacing),
                context
            )
            recyclerView?.addItemDecoration(backgroundContainerDecoration)

            // Checked in order: multiline text and radio items get form_item_spacing on top. A
            // type-4 header gets form_header_spacing above and form_item_spacing below. Any other
            // item falls back to its own SpacingConfigurationHolder configuration, or to none.
            val spacing = object : SpacingItemDecoration.SpacingConfigurationProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    val curItem = adapter?.getItem(position) as? UniversalRvData
                    val prevItem = adapter?.getItem(position - 1)
                    (curItem as? MultilineTextSnippetDataType1)?.let {
                        return object : SpacingConfiguration {
                            override fun getTopSpacing(): Int {
                                return ResourceUtils.getDimensionPixelOffset(Dimens.form_item_spacing)
                            }
                        }
                    }
                    (curItem as? RadioButtonSnippetData)?.let {
                        return object : SpacingConfiguration {
                            override fun getTopSpacing(): Int {
                                return ResourceUtils.getDimensionPixelOffset(Dimens.form_item_spacing)
                            }
                        }
                    }
                    (curItem as? SnippetHeaderType4DataV2)?.let {
                        return object : SpacingConfiguration {
                            override fun getTopSpacing(): Int {
                                return ResourceUtils.getDimensionPixelOffset(Dimens.form_header_spacing)
                            }

                            override fun getBottomSpacing(): Int {
                                return ResourceUtils.getDimensionPixelOffset(Dimens.form_item_spacing)
                            }
                        }
                    }
                    return (adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
            val itemDeco = SpacingItemDecoration(spacing)
            recyclerView?.addItemDecoration(itemDeco)
        }
        recyclerView?.let {
            val layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context,
                    itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItemAtPosition(position: Int): UniversalRvData? {
                            return (adapter?.getItem(position) as? UniversalRvData)
                        }
                    }
                )
            // Makes the layout manager recycle its child views when the RecyclerView is detached
            // from the window.
            layoutManager.recycleChildrenOnDetach = true
            it.layoutManager = layoutManager
        }
        recyclerView?.adapter = adapter


        // Retry asks the view model for data again, the same as the first load.
        noContentView?.setRetryClickListener {
            retryFetch(it)
        }
    }

    private fun retryFetch(view: View) {
        viewModel?.fetchData()
    }

    /**
     * Observers are bound to the view lifecycle, which is not yet started inside onViewCreated.
     * Values are therefore delivered after setupAdapter and setupRecyclerView have run, even
     * though this is called before them.
     */
    private fun observeViewModel() {
        viewModel?.responseLD?.observe(viewLifecycleOwner, this::handleState)
        viewModel?.snippetsLD?.observe(viewLifecycleOwner, this::updateList)
        viewModel?.subtitleLD?.observe(viewLifecycleOwner, this::onTextChanged)
        viewModel?.buttonDataLD?.observe(viewLifecycleOwner, this::onButtonChanged)
        viewModel?.overlayVisibilityStateLD?.observe(viewLifecycleOwner, this::onOverlayVisibilityChanged)
        viewModel?.loadingOrErrorStateLD?.observe(viewLifecycleOwner, this::applyLoadingState)
        viewModel?.actionItemLD?.observe(viewLifecycleOwner, this::onActionChanged)
    }

    private fun handleState(response: MandatesResponse?) {
    }

    /**
     * A null list is shown as an empty list, so the adapter is cleared rather than left unchanged.
     */
    private fun updateList(data: List<UniversalRvData>?) {
        adapter?.updateItems(data ?: ArrayList())
    }

    private fun onTextChanged(data: TextData?) {
        forwardToActivity(subtitle = data?.text)
    }

    private fun onButtonChanged(data: ButtonData?) {
        bindButton(data)
    }

    /**
     * Posts to the UI thread through the activity; with no activity attached, the change is
     * dropped.
     */
    private fun onOverlayVisibilityChanged(visible: Boolean) {
        activity?.runOnUiThread { applyOverlayVisibility(visible) }
    }

    private fun applyOverlayVisibility(visible: Boolean) {
        overlayView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True shows the loader; false puts the no-content view into its error state.
     */
    private fun applyLoadingState(isLoadingOrError: Boolean) {
        if (isLoadingOrError)
            noContentView?.showLoader()
        else
            noContentView?.let { it.setErrorState(it.context) }
    }

    /**
     * Action items emitted by the view model go straight back to it for handling.
     */
    private fun onActionChanged(data: ActionItemData?) {
        viewModel?.handleAction(data)
    }

    /**
     * Forwards data to [BaseUpiActivity]
     */
    fun forwardToActivity(
        subtitle: String? = null,
        data: OnboardingData? = null,
        onboardingCallback: OnboardingCallback? = null,
    ) {
        (activity as? BaseUpiActivity)?.setPageContents(
            subtitle, data, onboardingCallback
        )
    }

    private fun setupAdapter() {
        // Covers empty, radio button, multiline text, title and type-4 text field snippets; other
        // item types have no renderer here.
        adapter = UniversalAdapter(
            listOf(
                EmptySnippetVR(),
                RadioButtonSnippetVR(
                    object : ZRadioButtonSnippet.Interaction {
                        // Ignores checks once the fragment is detached. Otherwise it updates the
                        // whole radio group, then enables the submit button, since a choice now
                        // exists.
                        override fun onZRadioButtonChecked(data: RadioButtonSnippetData, position: Int) {
                            if (!isAdded)
                                return
                            updateRadioSelection(data)
                            loaderButton?.setButtonEnabled(true)
                        }
                    },
                ),
                MultiLineSnippetType1VR(),
                TitleVR(null),
                TextFieldSnippetType4VR(),
            )
        )

    }

    private fun bindButton(
        buttonData: ButtonData?,
    ) {

        // Forces the solid style on the given object before binding.
        buttonData?.type = "solid"
        // The button is enabled only when isActionDisabled is exactly 0. Null button data leaves
        // it disabled, and no click listener is set.
        loaderButton?.setButtonEnabled(buttonData?.isActionDisabled == 0)

        loaderButton?.setData(buttonData)
        buttonData?.let { data ->
            loaderButton?.setOnClickListener {
                onButtonClicked(data = data, view = it)
            }
        }

    }

    private fun onButtonClicked(data: ButtonData, view: View) {
        handleClickAction(data.clickAction)
    }


    /**
     * Compares by radioButtonData id, so when the chosen id is null, every member of the group
     * whose id is also null is marked selected.
     */
    fun updateRadioSelection(selectedData: RadioButtonSnippetData) {
        // Clears every radio snippet with the same groupId whose radioButtonData id differs, and
        // redraws each one.
        adapter?.currentItems()?.forEachIndexed { index, item ->
            val snippet = item as UniversalRvData
            // Items of other types or other groups are not touched and are not redrawn.
            if (snippet is RadioButtonSnippetData && snippet.groupId == selectedData.groupId) {
                snippet.isSelected = selectedData.radioButtonData?.id == snippet.radioButtonData?.id
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Must run after the view is inflated; before that, view is null and every field stays null.
     */
    fun findViews() {
        loaderButton = view?.findViewById(Ids.submit_button)
        noContentView = view?.findViewById(Ids.no_content_view)
        overlayView = view?.findViewById(Ids.overlay_container)
        recyclerView = view?.findViewById(Ids.recycler_view)
    }

    /**
     * Only an ApiCallActionData starts the loader and the local submit. Any other action goes to
     * the shared handler with the current context. A null item does nothing.
     */
    fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData?.actionData is ApiCallActionData) {
            val apiCall = actionItemData.actionData as? ApiCallActionData
            apiCall?.let { it ->
                loaderButton?.showLoader(true)
                submitApiCall(apiCallData = it)
            }
        } else {
            context?.let { ctx ->
                actionItemData?.let { a ->
                    UpiUtils.handleActionItem(ctx, a)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passes false for attach, so the fragment manager adds the view to the container itself.
        return inflater.inflate(Layouts.fragment_upi_generic_form, container, false)
    }


    /**
     * The order matters: the views and the init model must exist before the view model and adapter
     * are built, and loading comes last, once observers and the list are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews()

        readInitModel()

        initViewModel()

        observeViewModel()

        setupAdapter()

        setupRecyclerView()

        loadData()
    }

    override fun onDestroy() {
        // Cancels the API work started with this fragment as its scope before the fragment is torn
        // down.
        fragmentCoroutineContext.cancel()
        super.onDestroy()
    }
}

/*
 * Shows a list of account-management rows built from a response passed in through the fragment's
 * arguments, and reacts to balance results coming from a shared view model. newInstance stores the
 * response and an action item in the Bundle. onActivityCreated then unpacks them, creates the view
 * model, binds the response and starts observing balanceLiveData, in that order. Binding curates
 * the sections, feeds them to the adapter and configures the RecyclerView, whose decorations look
 * up each row's data by position. Row taps are forwarded to a parent ManageParentFragment, while
 * balance results either post an alert or run the result's action.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2.getItemSafely
import app.resource.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextViewRendererType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextViewRendererType4
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer

import java.util.ArrayList

import payments.npci.data.response.BalanceInquiryResponse
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.network.ManageApiService
import payments.zomato.upibind.flows.manage.network.ManageRepository
import payments.zomato.upibind.flows.manage.viewmodel.ManageAccountViewModel
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.curator.SectionCurator
import payments.zomato.upibind.network.RequestWrapper
import payments.zomato.upibind.utils.UpiUtils

class ManageAccountFragment : Fragment() {

    /**
     * Set by loadData. It stays null when the fragment has no activity, so every use goes through
     * ?. and silently does nothing in that case.
     */
    private var viewModel: ManageAccountViewModel? = null
    /**
     * Null when the "init_model" argument is missing or is not a ManageAccountResponse; loadData
     * then binds nothing and the list stays empty.
     */
    private var initResponse: ManageAccountResponse? = null
    private var actionItem: ActionItemData? = null

    /**
     * Nullable because onCreateView casts to a nullable type; populateItems skips the image when
     * it is absent.
     */
    private var headerImage: ZRoundedImageView? = null
    /**
     * Assigned in onCreateView, which runs before onActivityCreated reaches setupRecyclerView, so
     * it is set by the time it is read.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Built when the fragment is constructed, before any view exists. The renderers it lists
     * decide which curated items survive the filter in populateItems.
     */
    private var snippetAdapter = createAdapter()
    /**
     * The filtered list last handed to the adapter, returned by getItems; it is empty until a
     * response is bound.
     */
    private var items: List<RecyclerItemData> = ArrayList()

    private fun setupRecyclerView() {
        recyclerView.apply {
            // The grid layout manager reads row data through this provider. It asks the adapter on
            // every lookup, so it follows later setData calls.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@ManageAccountFragment.context, itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? {
                    return snippetAdapter.getItem(position)
                }
            }).apply {
                // Detached child views go back to the recycled view pool when the RecyclerView
                // leaves the window.
                recycleChildrenOnDetach = true
            }
            setHasFixedSize(true)

            // For example, a V3ImageTextSnippetDataType4 row gets DefaultSpacing's bottom offset.
            // A row that is neither that type nor a SpacingConfigurationHolder yields null.
            addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingConfigurationProvider {
                override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                    // The v3 type 4 rows get a bottom gap; the other rows bring their own spacing.
                    return if (snippetAdapter.getItem(position) is V3ImageTextSnippetDataType4) DefaultSpacing()
                    else (snippetAdapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }))

            // Each callback looks the row up in currentItems. A row whose data lacks the needed
            // interface gives null for that property.
            addItemDecoration(
                SnippetBackgroundDecoration(
                    object : SnippetBackgroundDecoration.Provider {

                        override fun getBottomCornerRadius(position: Int): Float? {
                            return (getItemSafely(snippetAdapter.currentItems(), position) as? CornerRadiusHolder)?.bottomRadius
                        }

                        override fun getBackgroundColor(position: Int): Int? {
                            val bgColor = (getItemSafely(snippetAdapter.currentItems(), position) as? BackgroundColorProvider)?.bgColor ?: return null
                            // Resolving a colour needs a Context, so nothing is drawn while the
                            // fragment is detached and context is null.
                            val context = this@ManageAccountFragment.context ?: return null
                            return getColorFromData(context, bgColor)
                        }

                        override fun getSnippetHighlightAlignment(position: Int): String? {
                            return (getItemSafely(snippetAdapter.currentItems(), position) as? HighlightDataHolder)?.highlightData?.alignment
                        }

                        override fun getTopCornerRadius(position: Int): Float? {
                            return (getItemSafely(snippetAdapter.currentItems(), position) as? CornerRadiusHolder)?.topRadius
                        }

                        override fun getSnippetHighlightColor(position: Int): Int? {
                            val highlightColor = (getItemSafely(snippetAdapter.currentItems(), position) as? HighlightDataHolder)?.highlightData?.color ?: return null
                            val context = this@ManageAccountFragment.context ?: return null
                            return getColorFromData(context, highlightColor)
                        }

                    },
                    resources.getDimensionPixelOffset(R.dimen.snippet_background_offset),
                    this@ManageAccountFragment.context
                )
            )

            // A new, unshared pool is created on each setup call.
            snippetAdapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
            adapter = snippetAdapter
        }
    }

    /**
     * These five renderers are the only row types shown. Curated items that none of them handles
     * are dropped before reaching the adapter.
     */
    private fun createAdapter() = UniversalAdapter(listOf(
        EmptySnippetVR(),
        ZSnippetHeaderType4V2ViewRenderer(),
        V3ImageTextViewRendererType27(object : V3ImageTextSnippetType27Listener {

            override fun onV3ImageTextSnippetType27Clicked(snippet: V3ImageTextSnippetDataType27) {
                // A tap does nothing unless the snippet has a click action and the parent fragment
                // is a ManageParentFragment.
                val clickAction = snippet.getClickAction()
                if (clickAction != null) {
                    (parentFragment as? ManageParentFragment)?.onActionItemTap(clickAction)
                }
            }

            override fun onV3ImageTextSnippetType27ButtonClicked(snippet: V3ImageTextSnippetDataType27) {
                // The right button follows the same path as a row tap but uses the button's own
                // click action.
                snippet.getRightButton()?.clickAction?.let { action ->
                    (parentFragment as? ManageParentFragment)?.onActionItemTap(action)
                }
            }

        }),
        V3ImageTextViewRendererType4(),
        SnippetSeparatorVR()
    ))

    private fun createViewModel(): ManageAccountViewModel? {
        return (activity ?: return null).let {
            // Scoping to the parent fragment lets fragments under the same parent share one view
            // model. The activity is used only when there is no parent.
            val owner = parentFragment ?: it
            ViewModelProvider(owner, ViewModelFactory()).get(ManageAccountViewModel::class.java)
        }
    }

    private fun bindResponse(response: ManageAccountResponse) {
        // Data is set before the RecyclerView is configured, so the adapter already holds the rows
        // when it is attached.
        populateItems(response)
        setupRecyclerView()
    }

    private fun populateItems(response: ManageAccountResponse) {
        // Sections are flattened with separators between them. The filter then removes any item
        // the adapter has no renderer for.
        items = SectionCurator.curateItems(
            response.results,
            showSeparators = true
        ).filter { snippetAdapter.getViewRenderer(it) != null }
        snippetAdapter.setData(items)
        headerImage?.loadImage(response.footerData?.imageData)
    }

    private fun unpackArguments() {
        // The safe casts turn a missing key or a value of the wrong type into null instead of
        // throwing.
        initResponse = arguments?.getSerializable("init_model") as? ManageAccountResponse
        actionItem = arguments?.getSerializable("action_item") as? ActionItemData
    }

    fun getItems(): List<RecyclerItemData> {
        return items
    }

    fun observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed at onDestroyView. This must run
        // after the view exists and after viewModel is set.
        viewModel?.balanceLiveData?.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(resource: Resource<BalanceInquiryResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // If the result carries an AlertData, it goes to alertLiveData and no action runs
                // here. postValue is used, which may be called off the main thread.
                val dialogData = resource.data?.actionItemData?.actionData
                if (dialogData is AlertData) {
                    viewModel?.alertLiveData?.postValue(dialogData)
                } else {
                    activity?.run {
                        // Running an action on an activity that is finishing or destroyed is
                        // avoided.
                        if (!isFinishing && !isDestroyed) {
                            val bottomSheet = parentFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet
                            val actionType = resource.data?.actionItemData?.actionType
                            // Both conditions must hold. For example, if the action type is
                            // "dismiss_page" but no sheet tagged "GenericBottomSheet" is found,
                            // the whole actionItemData is handled at once instead.
                            if (bottomSheet != null && actionType == "dismiss_page") {
                                bottomSheet.dismiss()
                                val actionData = (resource.data?.actionItemData?.actionData as? ActionItemData)
                                actionData?.let {
                                    // The nested ActionItemData, not the outer one, is run 400 ms
                                    // after the sheet is dismissed. If the view is already gone,
                                    // nothing is scheduled.
                                    view?.postDelayed(ActionDelayedRunnable(this, actionData), 400)
                                }
                            } else {
                                resource.data?.actionItemData?.let { data -> UpiUtils.handleActionItem(this, data) }
                            }
                        }
                    }
                }
            }

            // An error runs no action.
            Resource.Status.ERROR -> {}

            else -> {}
        }
    }

    /**
     * Binds only if arguments supplied a response. The view model is created either way, so the
     * observer can still attach.
     */
    fun loadData() {
        viewModel = createViewModel()
        initResponse?.let {
            bindResponse(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        loadData()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null root means the layout's root layout_ attributes are not applied
        // against the container.
        return View.inflate(
            context, R.layout.fragment_manage_account, null
        ).apply {
            // A missing or mistyped RecyclerView makes this non-null cast throw. The header image
            // is allowed to be absent.
            recyclerView = (findViewById(R.id.recyclerView) as RecyclerView)
            headerImage = (findViewById(R.id.header_image) as ZRoundedImageView?)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view's observer is gone. It hands the view model a new MutableLiveData
        // that holds no value yet.
        viewModel?.updateBalanceLiveData(MutableLiveData())
    }

    companion object {

        /**
         * The Bundle keys must match the ones unpackArguments reads; the response and action item
         * are stored as Serializable values.
         */
        fun newInstance(initModel: RequestWrapper<ManageAccountResponse>): ManageAccountFragment {
            return ManageAccountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel.response)
                    putSerializable("action_item", initModel.actionItemData)
                }
            }
        }
    }

    /**
     * Builds a ManageAccountViewModel with its repository for any requested class. createViewModel
     * only asks for that class, so the unchecked cast holds there.
     */
    private class ViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ManageAccountViewModel(ManageRepository(
                RetrofitHelper.createService(ManageApiService::class.java, "upi_gateway"))) as T
        }

    }

    /**
     * Only bottom spacing is supplied, read from R.dimen.spacing_vertical each time it is asked
     * for.
     */
    private class DefaultSpacing : SpacingConfiguration {

        override fun getBottomSpacing() = ResourceUtils.getDimensionPixelOffset(R.dimen.spacing_vertical)

    }

    /**
     * A nested class rather than an inner one, so the delayed task keeps the activity and action
     * data but no reference to the fragment.
     */
    private class ActionDelayedRunnable(
        private val activity: Activity,
        private val data: ActionItemData
    ) : Runnable {
        override fun run() {
            UpiUtils.handleActionItem(activity, data)
        }
    }

}

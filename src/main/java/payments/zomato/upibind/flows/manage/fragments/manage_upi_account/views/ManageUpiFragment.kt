/*
 * Shows a UPI account management screen built from a ManageUpiResponse that is handed in through
 * the fragment arguments. newInstance stores the response under INIT_MODEL. onActivityCreated
 * reads it back, gets a view model scoped to the parent fragment (or to the activity when there is
 * no parent), and renders it. Rendering curates the response sections into snippet items, drops
 * items the adapter cannot draw, and then attaches the layout manager, decorations and adapter to
 * the list. Card and button taps are passed as action items to the parent fragment, but only when
 * that parent is a ManageParentFragment.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2.getSafely
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1Listener
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextViewRendererType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextViewRendererType27
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4Listener
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4VR
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.flows.manage.network.ManageApiService
import payments.zomato.upibind.flows.manage.network.ManageRepository
import payments.zomato.upibind.flows.manage.viewmodel.ManageAccountViewModel
import payments.zomato.upibind.generic.curator.SectionCurator

class ManageUpiFragment : Fragment() {

    /**
     * Filled only by unpackArguments. It is null when the argument is missing or holds another
     * type, and then loadData renders nothing.
     */
    private var response: ManageUpiResponse? = null
    /**
     * Assigned on every loadData call. It stays null when the fragment has no activity, and then
     * dataLoadedState is skipped.
     */
    private var viewModel: ManageAccountViewModel? = null
    /**
     * Set in onCreateView, so setupRecyclerView must not run before the view is created or this
     * lateinit access throws.
     */
    private lateinit var rv: RecyclerView
    /**
     * Loaded from the response's footerData image, not from any header field.
     */
    private var headerImage: ZRoundedImageView? = null

    /**
     * Built once at construction and reused across renders, so each renderResponse call replaces
     * the items of this same adapter.
     */
    private var adapter: UniversalAdapter = createAdapter()

    private fun setupRecyclerView() {
        // Drop decorations left from an earlier setup before adding them again
        while (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }

        // The item provider lets the grid layout manager read the adapter item at any position.
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItem(position)
                }
            })
        // With this flag the child views are recycled when the RecyclerView is detached from its
        // window.
        layoutManager.recycleChildrenOnDetach = true
        rv.layoutManager = layoutManager

        // Tells the RecyclerView that adapter changes do not change its own size, so item updates
        // do not trigger a full re-measure.
        rv.setHasFixedSize(true)

        // Each callback looks up the adapter item at the position and reads the interface it
        // needs. An item that does not implement that interface yields null.
        val attr = object : SnippetBackgroundDecoration.Provider {

            override fun getBottomCornerRadius(i: Int): Float? {
                return (getSafely(adapter.getItems(), i) as? CornerRadiusHolder)?.bottomRadius
            }

            override fun getTopCornerRadius(i: Int): Float? {
                return (getSafely(adapter.getItems(), i) as? CornerRadiusHolder)?.topRadius
            }

            override fun getSnippetHighlightColor(i: Int): Int? {
                val item = (getSafely(adapter.getItems(), i) as? HighlightDataHolder)?.highlightData?.color
                // Returns a color only when the item has a highlight color and the fragment still
                // has a context; otherwise it returns null.
                return item?.let { color -> context?.let { resolveColor(it, color) } }
            }

            override fun getSnippetHighlightAlignment(i: Int): String? {
                return (getSafely(adapter.getItems(), i) as? HighlightDataHolder)?.highlightData?.alignment
            }

            override fun getBackgroundColor(i: Int): Int? {
                val item = (getSafely(adapter.getItems(), i) as? BackgroundColorProvider)?.bgColor
                return item?.let { color -> context?.let { resolveColor(it, color) } }
            }
        }

        val dimension =
            resources.getDimensionPixelOffset(Dimens.decorationOffset)

        val atomicSnippetDecoration = SnippetBackgroundDecoration(attr, dimension, context)

        rv.addItemDecoration(atomicSnippetDecoration)

        // SnippetHeaderType4DataV2 headers always get fixed top and bottom spacing from dimens.
        // Every other item uses its own spacingConfiguration, or null when it does not implement
        // SpacingConfigurationHolder.
        rv.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingConfigurationProvider {
            override fun getSpacingConfiguration(
                i: Int,
                view: View,
                parent: RecyclerView
            ): SpacingConfiguration? {
                val currentItem = adapter.getItem(i) as RecyclerItemData?
                var snippetIdsToBeSkipped: SpacingConfiguration? = null
                if (currentItem is SnippetHeaderType4DataV2) {
                    snippetIdsToBeSkipped = object : SpacingConfiguration {
                        override fun getTopSpacing(): Int {
                            return ResourceUtils.getDimensionPixelOffset(Dimens.snippetVerticalSpacing)
                        }

                        override fun getBottomSpacing(): Int {
                            return ResourceUtils.getDimensionPixelOffset(Dimens.headerBottomSpacing)
                        }
                    }
                } else {
                    snippetIdsToBeSkipped = (adapter.getItem(i) as? RecyclerItemData)?.let {
                        (it as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                }

                return snippetIdsToBeSkipped
            }
        }))

        adapter.setRecycledViewPool(RecyclerView.RecycledViewPool())
        rv.adapter = adapter

        // Called only after the adapter is attached, so the view model is signalled once the list
        // can show the items.
        viewModel?.dataLoadedState()
    }

    /** A rail of v3 image-text type 26 cards shows two across. */
    private fun createAdapter() = UniversalAdapter(
        listOf(EmptySnippetVR(),
            FormSnippetType1VR(object :
                FormSnippetType1Listener {
                    // Focus changes and form button taps are ignored on this screen.
                    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
                    }

                    override fun onFormActionButtonClicked(
                        data: ZFormSnippetDataType1?,
                        inputFieldText: CharSequence,
                        view: View?
                    ) {
                    }
                }),
            HorizontalListVR(
                mutableListOf(
                    V3ImageTextViewRendererType26(object :
                        V3ImageTextSnippetType26Listener {
                        // The button, the icon and the whole card all route to the parent's
                        // onActionItemTap. A null action, or a parent of another type, does
                        // nothing.
                        override fun onV3ImageTextSnippetType26ButtonClicked(action: ActionItemData?) {
                            action ?: return
                            (parentFragment as? ManageParentFragment)?.onActionItemTap(action)

                        }

                        override fun onV3ImageTextSnippetType26IconClicked(action: ActionItemData?) {
                            action ?: return
                            (parentFragment as? ManageParentFragment)?.onActionItemTap(action)
                        }

                        override fun onV3ImageTextSnippetType26Clicked(snippet: V3ImageTextSnippetDataType26) {
                            val clickAction = snippet.clickAction ?: return
                            (parentFragment as? ManageParentFragment)?.onActionItemTap(clickAction)
                        }

                    }, 2)
                )
            ),
            V3ImageTextViewRendererType27(object : V3ImageTextSnippetType27Listener {
                // A card tap uses the card's own click action, while a button tap uses the right
                // button's click action.
                override fun onV3ImageTextSnippetType27Clicked(snippet: V3ImageTextSnippetDataType27) {
                    val clickAction = snippet.getClickAction() ?: return
                    (parentFragment as? ManageParentFragment)?.onActionItemTap(clickAction)
                }

                override fun onV3ImageTextSnippetType27ButtonClicked(snippet: V3ImageTextSnippetDataType27) {
                    val clickAction = snippet.getRightButton()?.clickAction ?: return
                    (parentFragment as? ManageParentFragment)?.onActionItemTap(clickAction)
                }
            }),
            TextButtonSnippetType4VR(object :
                TextButtonSnippetType4Listener {
                // The primary and secondary buttons forward their action in the same way, and a
                // tap on the snippet body is ignored.
                override fun onButtonClicked(data: ActionItemData?) {
                    data ?: return
                    (parentFragment as? ManageParentFragment)?.onActionItemTap(data)
                }

                override fun onSecondaryButtonClicked(data: ActionItemData?) {
                    data ?: return
                    (parentFragment as? ManageParentFragment)?.onActionItemTap(data)
                }

                override fun onSnippetClicked(data: ActionItemData?) {
                }

            }),
            ZSnippetHeaderType4V2ViewRenderer(),
            SnippetSeparatorVR(),
            TitleVR(null),
        ))

    /**
     * Returns null when the fragment is not attached to an activity. Fragments under the same
     * parent share one ManageAccountViewModel, and the factory runs only when that store holds no
     * instance yet.
     */
    private fun createViewModel() = activity?.let {
        ViewModelProvider(parentFragment ?: it, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val apiService =
                    RetrofitHelper.createService(ManageApiService::class.java, "upi_gateway")
                val repository = ManageRepository(apiService)
                // This unchecked cast holds because get is only called with
                // ManageAccountViewModel::class.java.
                return ManageAccountViewModel(repository) as T
            }
        }).get(ManageAccountViewModel::class.java)
    }

    /**
     * The items are set before setup, so the adapter already has its content when it is attached
     * and dataLoadedState fires.
     */
    private fun onResponseLoaded(response: ManageUpiResponse) {
        renderResponse(response)
        setupRecyclerView()
    }

    private fun renderResponse(response: ManageUpiResponse) {
        // Only items with a matching renderer are kept. For example, if curation yields 5 items
        // and one has no renderer, 4 are shown.
        val list = SectionCurator.curate(response.results, shouldDecorate = true)
            .filter { adapter.getViewRenderer(it) != null }
        adapter.setItems(list)

        // A null footerData passes null to loadImage.
        headerImage?.loadImage(response.footerData?.imageData)
    }

    private fun unpackArguments() {
        response = arguments?.getSerializable(Companion.INIT_MODEL) as? ManageUpiResponse
    }

    /**
     * Each call fetches the view model again (the provider returns the cached instance) and
     * re-renders. Setup clears the old decorations first, so repeated calls do not stack them.
     */
    fun loadData() {
        viewModel = createViewModel()
        this.response?.let { onResponseLoaded(it) }
    }

    /**
     * Runs after onCreateView, so rv is set before loadData reaches setupRecyclerView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so the layout params of its root are not resolved
        // against the container.
        val view = View.inflate(context, Layouts.fragmentManageUpi, null)

        rv = view.findViewById(Ids.recyclerView)
        headerImage = view.findViewById(Ids.headerImage)

        return view
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        /**
         * The response is stored as Serializable under the same key that unpackArguments reads
         * back.
         */
        fun newInstance(initModel: ManageUpiResponse): ManageUpiFragment {
            val fragment = ManageUpiFragment()
            val args = Bundle()
            args.putSerializable(INIT_MODEL, initModel)
            fragment.arguments = args
            return fragment
        }
    }
}

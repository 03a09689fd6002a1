/*
 * Shows a bank selection screen with a title, a disabled search bar, an optional popular-banks row
 * and a list of all banks, all built from the SelectBankInitData passed in the arguments bundle.
 * onActivityCreated runs unpackArguments, setupViewModel, setupView and setupRecyclerView in that
 * order, because the view needs the init model and the data-loaded signal needs the view model. A
 * tap on a popular bank or a bank row goes to the activity-scoped view model, while a tap on the
 * search bar hands it the whole bank list.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType26VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StyleRes
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.BankSelectionData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankInitData
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModel
import payments.zomato.upibind.upiui.popularbankview.PopularBankClickListener
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

class SelectBankFragment : Fragment() {

    private var titleView: ZTextView? = null
    private var searchBar: VSearchBar? = null
    private var recyclerView: RecyclerView? = null
    private var viewModel: UpiSharedViewModel? = null

    private var initModel: SelectBankInitData? = null

    /**
     * Built when the fragment is constructed, before any view or model exists. The listeners read
     * viewModel and initModel only when a tap happens, so they see the values set later in
     * onActivityCreated. setupView pushes items into this adapter before setupRecyclerView
     * attaches it to the list.
     */
    private var adapter: RendererAdapter? = createAdapter()

    /**
     * Clearing decorations first stops a repeated call from stacking a second spacing decoration
     * on the list. The layout manager looks up items through this fragment's adapter field at the
     * moment it asks, not through a captured copy.
     */
    private fun setupRecyclerView() {
        // Remove all existing item decorations
        while (recyclerView?.itemDecorationCount!! > 0) {
            recyclerView?.removeItemDecorationAt(0)
        }

        recyclerView?.apply {

            val layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@SelectBankFragment.context,
                    itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                        override fun getItemAtPosition(position: Int) = this@SelectBankFragment.adapter?.getItem(position)
                    })

            // Children go back to the recycled pool when the list detaches from its window.
            layoutManager.recycleChildrenOnDetach = true
            setLayoutManager(layoutManager)
        }

        recyclerView?.addItemDecoration(
            SpacingItemDecoration(object : SpacingItemDecoration.SpacingConfigurationProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    // Picks spacing by item type. With popular banks present, the items are: 0 the
                    // popular title, 1 the popular row, 2 the all-banks title, then the bank rows.
                    // Position 0 gets BottomSpacingConfig and position 1 gets TopSpacingConfig.
                    // Position 2 and the bank rows use their own SpacingConfigurationHolder value,
                    // or null when they are not holders.
                    return when (adapter?.getItem(position)) {
                        is PopularBankData -> TopSpacingConfig()

                        is TitleRvData -> {
                            // Only the title at position 0 gets the fixed bottom gap; a later
                            // title, such as the all-banks header, uses its own configuration.
                            if (position == 0) {
                                BottomSpacingConfig()
                            } else {
                                (adapter?.getItem(position) as? SpacingConfigurationHolder)
                                    ?.spacingConfiguration
                            }
                        }
                        else -> (adapter?.getItem(position) as? SpacingConfigurationHolder)
                            ?.spacingConfiguration
                    }
                }
            })
        )

        recyclerView?.setHasFixedSize(true)
        adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
        recyclerView?.adapter = adapter
    }

    /**
     * Both renderers report a tap the same way. Each passes the tapped item's click action, image
     * and title, together with the init model's other-bank title, other-bank image and tracking
     * list. A null item is ignored.
     */
    private fun createAdapter(): RendererAdapter =
        RendererAdapter(
            listOf(
                PopularBankVR(object : PopularBankClickListener {
                    override fun onBankClick(data: PopularBankViewData?) {
                        data?.let {
                            viewModel?.onItemClicked(
                                it.clickAction,
                                initModel?.otherBankTitleData,
                                it.imageData,
                                it.titleData,
                                initModel?.otherBankImageData,
                                initModel?.trackingDataList
                            )
                        }
                    }
                }),
                ImageTextSnippetType26VR(object : ImageTextSnippetType26.Listener {
                    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
                        item?.let {
                            viewModel?.onItemClicked(
                                it.clickAction,
                                initModel?.otherBankTitleData,
                                it.imageData,
                                it.titleData,
                                initModel?.otherBankImageData,
                                initModel?.trackingDataList
                            )
                        }
                    }
                }),
                TitleVR(null)
            )
        )


    /**
     * Scoped to the activity, so fragments in the same activity share one instance. Returns null
     * when the fragment is not attached, which turns every later viewModel call into a no-op.
     */
    private fun createViewModel(): UpiSharedViewModelImpl? {
        val activity = activity ?: return null
        return ViewModelProvider(
            activity, ViewModelFactory()
        ).get(UpiSharedViewModelImpl::class.java)
    }

    private fun submitItems(items: List<RecyclerItemData>) {
        adapter?.setItems(items)
    }

    private fun setupViewModel() {
        viewModel = createViewModel()
    }

    /**
     * Does nothing when initModel is null, so the list stays empty and dataLoadedState is never
     * sent.
     */
    private fun setupView() {
        val list = ArrayList<RecyclerItemData>()
        initModel?.let {
            titleView.setTextData(
                TextDataFactory.create(37, it.title)
            )

            // A null placeholder becomes an empty hint.
            searchBar?.setHint(it.searchBarData?.placeHolder?.toString().orEmpty())

            list.add(
                TitleRvData(
                    titleData = (it.bankListData?.popularBanks?.title),
                )
            )

            // The search bar takes no typing. A tap sends the full bank list, or an empty list
            // when it is missing, to onOtherBanksSelected along with the other-bank title and
            // image.
            searchBar?.setDisabledWithClickListener { _ ->
                viewModel?.onOtherBanksSelected(
                    item = (it.bankListData?.allBanks?.banks ?: ArrayList<Bank?>()) as ArrayList<Bank?>,
                    BankSelectionData(
                        initModel?.otherBankTitleData,
                        initModel?.otherBankImageData
                    )
                )
            }

            // Skips null entries and entries without popularBankData. When none remain, no popular
            // row is added but the popular title above still is, so the popular title sits at
            // position 0 and the all-banks title at position 1.
            val popularBankList: ArrayList<PopularBankViewData> = ArrayList()
            it.bankListData?.popularBanks?.popularBanks?.takeIf { it.isNotEmpty() }?.forEach {
                it?.popularBankData?.let {
                    popularBankList.add(it)
                }
            }
            if (popularBankList.isNotEmpty()) {
                list.add(PopularBankData(popularBankList))
            }

            list.add(
                TitleRvData(
                    titleData = (it.bankListData?.allBanks?.title),
                )
            )

            // Each bank's otherBankData becomes one row, and banks without it are left out. Inside
            // these lambdas, it refers to the bank, not to initModel.
            it.bankListData?.allBanks?.banks?.forEach {
                it?.otherBankData?.let { bankData ->
                    list.add(bankData)
                }
            }

            submitItems(list)
            // Signalled only after the items reach the adapter.
            viewModel?.dataLoadedState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the app theme wrapped around the activity and with no parent, so container
        // is not used.
        val view = View.inflate(
            ContextThemeWrapper(activity, StyleRes.appTheme),
            Layouts.fragment_select_bank, null
        )
        titleView = view.findViewById(Ids.title)
        searchBar = view.findViewById(Ids.search_bar)
        recyclerView = view.findViewById(Ids.recycler_view)
        return view
    }

    private fun unpackArguments() {
        // A missing bundle, a missing key or a value of another type all leave initModel null.
        initModel = arguments?.getSerializable(INTENT_INIT_MODEL) as? SelectBankInitData
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        setupViewModel()
        setupView()
        setupRecyclerView()
    }

    companion object {
        private const val INTENT_INIT_MODEL = "init_model"

        /**
         * initModel may be null; it is stored as it is and read back by unpackArguments.
         */
        fun newInstance(initModel: SelectBankInitData?): SelectBankFragment {
            val fragment = SelectBankFragment()
            val bundle = Bundle()

            bundle.putSerializable(INTENT_INIT_MODEL, initModel)

            fragment.arguments = bundle
            return fragment
        }
    }
}

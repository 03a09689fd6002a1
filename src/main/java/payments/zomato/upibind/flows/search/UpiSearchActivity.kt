/*
 * Shows a searchable, single-column list of banks and returns the tapped bank to the caller as an
 * activity result. On creation it hands the bank list from UpiActivity.searchData to the view
 * model, binds views and sets up the grid. It then observes three LiveData streams: the curated
 * list fills the adapter, the loading flag switches between loader and error state, and the
 * overlay flag shows or hides the no-content view. Typing is debounced on a main-looper Handler,
 * so only the last query within the delay reaches the view model. A click puts nextScreenData and
 * the chosen item into the result Intent and finishes the activity.
 */
package payments.zomato.upibind.flows.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.ViewRendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType26VR
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.BaseUpiActivity
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.search.viewmodel.UpiSearchViewModelImpl
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView

class UpiSearchActivity : BaseUpiActivity() {
    private var viewModel: UpiSearchViewModelImpl? = null
    private var nextScreenData: NextScreenData? = null
    private var searchBar: VSearchBar? = null
    private var recyclerView: RecyclerView? = null
    private var noContentView: UpiNoContentView? = null

    /**
     * Built when the field initializes. The click listener reads nextScreenData only at click
     * time, so it sees the value that loadBanks sets later.
     */
    private var adapter = createAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Quiet period in milliseconds that a query must survive before it is dispatched.
     */
    private var debounceDelayMillis: Long = 300

    companion object Launcher {

        fun createIntent(context: Context): Intent {
            return Intent(context, UpiSearchActivity::class.java)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtil.hideKeyboard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_upi_search)
        setPageContents(textTitle = "Acme UPI")
        setToolbarColor(Colors.toolbar_color)
        // Must run before loadBanks, because loadBanks calls viewModel?.setBankList and that call
        // is skipped while viewModel is null.
        viewModel = createViewModel { UpiSearchViewModelImpl() }

        loadBanks()
        bindViews()
        createAdapter()
        // Relies on bindViews having run; otherwise recyclerView is null and every setup call here
        // does nothing.
        setupRecyclerView()

        searchBar?.requestFocus()

        searchBar?.setOnTextChangeListener(object : VSearchBar.OnTextChangeListener {
            override fun onTextChanged(text: String) {
                onSearchTextChanged(text)
            }

            override fun onTextCleared(clearedText: String) {
                // Clearing sends null, so the view model receives an empty query just as for blank
                // text.
                onSearchTextChanged(null)
            }

            override fun onSearchBarClicked() {}
        })

        viewModel?.curatedListLD?.observe(this, Observer { submitCuratedList(it) })
        viewModel?.loadingOrErrorStateLD?.observe(this, Observer { applyLoadingOrErrorState(it) })
        viewModel?.overlayVisibilityStateLD?.observe(this, Observer { onOverlayVisibilityChanged(it) })


    }

    fun loadBanks() {
        // When searchData is null, no list is set and nextScreenData stays null, so a result
        // Intent would carry null under next_screen_data.
        val extractedData = UpiActivity.searchData
        extractedData?.let {
            val list = it.bankList
            nextScreenData = it.nextScreenData
            viewModel?.setBankList(list)
        }
    }

    fun createAdapter(): ViewRendererAdapter {
        return ViewRendererAdapter(
            listOf(
                ImageTextSnippetType26VR(object : ImageTextSnippetType26.Listener {

                    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
                        // A null item is ignored, and the screen stays open.
                        type?.let {
                            KeyboardUtil.hideKeyboard(this@UpiSearchActivity)
                            val intent = Intent()
                            // The caller reads the result under these two keys.
                            intent.putExtra("next_screen_data", nextScreenData)
                            intent.putExtra("SELECTED_BANK_KEY", it)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                })
            )
        )
    }

    fun bindViews() {
        searchBar = findViewById<VSearchBar>(Ids.search_bar)
        noContentView = findViewById<UpiNoContentView>(Ids.no_content_view)
        recyclerView = findViewById<RecyclerView?>(Ids.recycler_view)
    }

    fun setupRecyclerView() {
        // Five spans, but getSpanSize returns 5 for every position, so each item fills a whole
        // row.
        val gridLayoutManager = GridLayoutManager(this, 5)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int = adapter.getItemViewType(position)
                return 5
            }
        })
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                object : SpacingItemDecoration.SpacingConfigurationProvider {
                    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                        // Type-26 results get left and bottom spacing from dimension resources,
                        // while right and top come from the interface defaults. Other items use
                        // the SpacingConfigurationHolder they carry, or no spacing when they carry
                        // none.
                        if (adapter.getItem(position) is ImageTextSnippetDataType26) {
                            return object : SpacingConfiguration {
                                override fun getLeftSpacing(): Int {
                                    return ResourceUtils.getDimensionPixelSize(Dimens.search_result_left_spacing)
                                }

                                override fun getRightSpacing(): Int {
                                    return super.getRightSpacing()
                                }

                                override fun getTopSpacing(): Int {
                                    return super.getTopSpacing()
                                }

                                override fun getBottomSpacing(): Int {
                                    return ResourceUtils.getDimensionPixelSize(Dimens.search_result_bottom_spacing)
                                }
                            }
                        }
                        val item = adapter.getItem(position)
                        val data = if (item is SpacingConfigurationHolder) item else null
                        return data?.spacingConfiguration
                    }
                }
            )
        )
        recyclerView?.adapter = adapter
    }

    fun submitCuratedList(curatedList: List<RecyclerItemData>?) {
        // A null emission keeps the list already shown.
        if (curatedList != null) {
            adapter.setData(curatedList);
        }
    }

    fun applyLoadingOrErrorState(isLoading: Boolean) {
        // false means the load ended without content, so the no-content view shows its error
        // state. That needs the view's context, and nothing happens if the view is missing.
        if (isLoading) {
            noContentView?.showLoader()
        } else {
            noContentView?.let {
                it.context?.let { context ->
                    it.setErrorState(context)
                }
            }
        }
    }

    fun onOverlayVisibilityChanged(isVisible: Boolean) {
        // Runs at once when already on the main thread; otherwise it is posted there.
        runOnUiThread {
            applyOverlayVisibility(isVisible)
        }
    }

    fun applyOverlayVisibility(isVisible: Boolean) {
        noContentView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Debounces the query before handing it to the view model.
    fun onSearchTextChanged(query: String?) {
        // A blank or cleared query resets the grid to the first row before the debounced search
        // runs.
        if (query.isNullOrBlank()) {
            (recyclerView?.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
        }
        // Dropping every pending callback is the debounce. For example, typing "s", "b", "i" less
        // than 300 ms apart dispatches only "sbi", 300 ms after the last keystroke.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            dispatchSearchedText(query)
        }, debounceDelayMillis)
    }


    /**
     * ViewModelProvider returns the instance stored for this activity if there is one, for example
     * after a rotation, so initializer runs only when none exists yet.
     */
    private fun createViewModel(initializer: () -> UpiSearchViewModelImpl): UpiSearchViewModelImpl {
        val factory = viewModelFactory(initializer)
        val provider = ViewModelProvider(this, factory)
        return provider[UpiSearchViewModelImpl::class.java]
    }

    private fun viewModelFactory(initializer: () -> UpiSearchViewModelImpl): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored and the cast is unchecked. This holds only because the
             * provider is asked solely for UpiSearchViewModelImpl.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return initializer() as T
            }
        }
    }

    private fun dispatchSearchedText(text: String?) {
        // If viewModel is null, the query is dropped.
        viewModel?.handleSearchedText(text)
    }

}

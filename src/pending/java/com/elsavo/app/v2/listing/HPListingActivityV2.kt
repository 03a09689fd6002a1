package com.elsavo.app.v2.listing

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import app.action.ActionNavigator
import app.base.BaseActivity2
import coachmark.ListingCoachMarks
import core.AppUtils
import app.databinding.ScreenLayoutBinding
import extensions.hapticFeedback
import extensions.setHtmlText
import extensions.visibilityOf
import app.listing.viewmodel.HPListingVM
import app.model2.ProductV2
import app.paging.EndlessScrollListener
import resources.DrawableIds
import resources.LayoutIds
import sidenav.SideNavVM
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.ElsaVoManager
import utilities.UrlUtils
import utilities.nullIfBlank
import app.widgets.ConfigAdapter

open class HPListingActivityV2 : BaseActivity2() {

    /**
     * The first access inflates the layout and sets it as the content view, so whichever call
     * touches binding first decides when the screen is attached.
     */
    protected val binding by lazy {
        DataBindingUtil.inflate<ScreenLayoutBinding>(
            layoutInflater,
            LayoutIds.listingScreen,
            null,
            false
        ).also { setContentView(it.root) }
    }

    private var categoriesAdapter: ConfigAdapter? = null
    private val categoriesLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    private val categoriesSnapHelper by lazy {
        object : LinearSmoothScroller(this) {
            override fun z() = LinearSmoothScroller.SNAP_TO_START
        }
    }
    private val categoriesScroller by lazy {
        // Centers the target item in the list
        object : LinearSmoothScroller(this) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // The integer halves give the center of the view and of the box. A view at
                // 100..200 in a box at 0..1080 gives 540 - 150 = 390 px.
                val viewCenter = viewStart + (viewEnd - viewStart) / 2
                val boxCenter = boxStart + (boxEnd - boxStart) / 2
                return boxCenter - viewCenter
            }
        }
    }

    private var subCategoriesAdapter: ConfigAdapter? = null
    private val subCategoriesLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    private val subCategoriesSnapHelper by lazy {
        object : LinearSmoothScroller(this) {
            override fun z() = LinearSmoothScroller.SNAP_TO_START
        }
    }
    private val subCategoriesScroller by lazy {
        // Centers the target item in the list
        object : LinearSmoothScroller(this) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // The same centering math as the categories scroller applies here, for example 540
                // - 150 = 390 px.
                val viewCenter = viewStart + (viewEnd - viewStart) / 2
                val boxCenter = boxStart + (boxEnd - boxStart) / 2
                return boxCenter - viewCenter
            }
        }
    }

    protected var productsAdapter: ConfigAdapter? = null
    protected val productsLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, false) }
    protected val productsScrollListener by lazy {
        object : EndlessScrollListener(productsLayoutManager) {
            /**
             * The page number from the scroll listener is passed straight to the view model.
             */
            override fun onLoadMore(page: Int) = listingViewModel.loadMoreProducts(page)
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting to drag the product list hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    AppUtils.hideKeyboard(this@HPListingActivityV2)
            }
        }
    }

    protected lateinit var sideNavViewModel: SideNavVM
    protected lateinit var listingViewModel: HPListingVM<*, *>

    /**
     * These values are passed to the view model through setListingState and onListingStateChanged.
     */
    enum class ExpandState {
        COLLPASED,
        EXPANED
    }

    private fun addProduct(product: ProductV2) {
        listingViewModel.updateProduct(product)
    }

    private fun animateCategoriesHeight(isExpanded: Boolean, isAnimated: Boolean) {
        val paddingTop = binding.categoriesRv.paddingTop
        // The expanded height is the top padding plus 23% of the screen width plus 4 dp. With a
        // width of 1080 px and no padding, that is 248 px plus 4 dp.
        val categoriesLayoutHeight = paddingTop + (DialogHelper.getScreenWidth(this) * 0.23f).toInt() + DialogHelper.dpToPx(this, 4f)
        // Expanding animates from 0 up to the full height, and collapsing animates from the full
        // height down to 0.
        val heightFrom = if (isExpanded) 0 else categoriesLayoutHeight
        val heightTo = if (isExpanded) categoriesLayoutHeight else 0

        if (isAnimated) {
            val anim = ValueAnimator.ofInt(heightFrom, heightTo)
                .setDuration(200)

            anim.addUpdateListener { valueAnimator ->
                val hght = valueAnimator.animatedValue as Int
                // Changing layoutParams alone does not relayout the view, so requestLayout follows
                // each frame.
                binding.categoriesRv.layoutParams.height = hght
                binding.categoriesRv.requestLayout()
            }

            val animatorSet = AnimatorSet()
            animatorSet.play(anim)
            animatorSet.start()
        } else {
            binding.categoriesRv.layoutParams.height = heightTo
            binding.categoriesRv.requestLayout()
        }

    }

    protected fun observeSideNavEvents() {
        listingViewModel.resetSignal.observe(this) {
            sideNavViewModel.refreshSideDrawer()
        }
    }

    private fun observeTutorialEvents() {
        listingViewModel.refresh.observe(this) {
            // The coach marks appear 1000 ms after each refresh emission, not only the first one.
            binding.root.postDelayed({
                ListingCoachMarks.instance.show(this, binding)
            }, 1000)
        }
    }

    protected fun observeErrorMessages() {
        listingViewModel.snackbarMessage.observe(this) { message ->
            showToast(message)
        }
        listingViewModel.errorMessage.observe(this) { message ->
            showMessage(message)
        }
    }

    /**
     * listingViewModel is lateinit, so this throws if it is called before initializeScreen has
     * assigned the view model.
     */
    override fun getViewModels(): List<HPListingVM<*, *>> = listOf(listingViewModel)

    protected open fun initializeScreen() {
        setUpRefresh()
        setUpToolbarListeners()
        setUpToolbar()
        setUpNoProductsRetry()
        setUpCategoriesList()
        setUpProductsList()
        // Both view models are scoped to this activity through ViewModelProvider(this).
        sideNavViewModel = ViewModelProvider(this).get(SideNavVM::class.java)
        listingViewModel = ViewModelProvider(this).get(HPListingVM::class.java)
        setUpObservers()
        // The screen starts expanded with no animation. This runs after the view model is assigned
        // because setExpandState writes to it.
        setExpandState(ExpandState.EXPANED, isAnimated = false)
        listingViewModel.readScreenSource(intent?.extras)
        listingViewModel.resume()
        setUpAppBarListener()
        listingViewModel.trackListingImpression()
    }

    protected open fun setUpObservers() {
        observeLoadingState()
        observeCategoryData()
        observeProducts()
        observeDialogs()
        observeErrorMessages()
        observeTutorialEvents()
        observeSideNavEvents()
        observeViewModel(listingViewModel)
    }

    protected fun observeProducts() {
        // A null list hides the product list. An empty list keeps it but shows the no-products
        // view.
        listingViewModel.listingItemsLiveData.observe(this) { list ->
            if (list != null) {
                productsAdapter?.submitList(list)
                binding.viewHpNoProductsFound.root.visibility = if (list.size == 0) View.VISIBLE else View.GONE
            } else {
                binding.productsRv.visibility = View.GONE
            }
        }
        // On this signal the list jumps to the first item and the endless-scroll state is reset,
        // so paging starts over.
        listingViewModel.signal.observe(this) {
            binding.productsRv.i1(0)
            productsScrollListener.reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 3 reloads everything; all other results are
        // ignored.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            listingViewModel.reloadAll()
        }
    }

    protected fun observeLoadingState() {
        listingViewModel.popupEvent.observe(this) {
            ActionNavigator.handleActivityAction(this, it)
        }
        listingViewModel.loading.observe(this) { shouldShow ->
            if (shouldShow) organism.show() else organism.dismiss()
        }
    }

    protected fun observeDialogs() {
        listingViewModel.error.observe(this) {
            // Errors are handled with an empty Bundle.
            handleError(Bundle(), it)
        }
    }

    protected open fun refreshProducts() {
        listingViewModel.reloadAll()
    }

    override fun <DATA : Parcelable?> onRetry(type: String, data: DATA) {
        refreshProducts()
    }

    override fun onProductChanged(product: ProductV2) {
        addProduct(product)
    }

    override fun onRefresh() {
        binding.toolbar.updateCartBadge(true)
    }

    override fun onReload() = listingViewModel.reloadProducts()

    protected open fun observeCategoryData() {
        listingViewModel.filterCategoryLiveData.observe(this) { category ->
            if (!category.isNullOrEmpty()) categoriesAdapter?.submitList(category)
        }
        // The sub-category group shows only when there are items; null or empty hides it.
        listingViewModel.subCategoryItemsLiveData.observe(this) { subCategory ->
            if (!subCategory.isNullOrEmpty()) {
                binding.subCategoriesGroup.visibility = View.VISIBLE
                subCategoriesAdapter?.submitList(subCategory)
            } else {
                binding.subCategoriesGroup.visibility = View.GONE
            }
        }
        listingViewModel.categoryLiveData.observe(this) { category ->
            val titleText = category?.name
            // The header and icon hide when either the category or its name is null.
            if (category != null && titleText != null) {
                binding.categoryHtv.visibility = View.VISIBLE
                binding.categoryHiv.visibility = View.VISIBLE
                binding.categoryHtv.setHtmlText(titleText)
                val iconUrl = category.iconPath.nullIfBlank()
                if (iconUrl == null) {
                    binding.categoryHiv.setImageResource(DrawableIds.categoryPlaceholder)
                } else if (UrlUtils.isValidUrl(iconUrl)) {
                    Glide.with(this).load(iconUrl).Y(DrawableIds.categoryPlaceholder).into(binding.categoryHiv)
                }
                binding.categoryHiv.visibility = (!category.iconPath.isNullOrBlank()).visibilityOf()
            } else {
                binding.categoryHtv.visibility = View.GONE
                binding.categoryHiv.visibility = View.GONE
            }
        }
        listingViewModel.categoryScrollEvents.observe(this) { event ->
            binding.categoriesRv.postDelayed({
                when (event) {
                    is HPListingVM.ListingScrollEvent.ScrollToItem -> {
                        // One scroller instance is reused for every event, and its target is set
                        // again each time before the scroll starts.
                        categoriesScroller.p(event.position)
                        val layoutManager = binding.categoriesRv.layoutManager as? LinearLayoutManager
                        layoutManager?.startSmoothScroll(categoriesScroller)
                    }
                    else -> {}
                }
            }, 500)
        }
        listingViewModel.subCategoryScrollEvents.observe(this) { event ->
            binding.subCategoriesRv.postDelayed({
                when (event) {
                    is HPListingVM.ListingScrollEvent.ScrollToItem -> {
                        subCategoriesScroller.p(event.position)
                        val layoutManager = binding.subCategoriesRv.layoutManager as? LinearLayoutManager
                        layoutManager?.startSmoothScroll(subCategoriesScroller)
                    }
                    else -> {}
                }
            }, 500)
        }
    }

    protected fun setExpandState(state: ExpandState, isAnimated: Boolean) {
        val collapsedIcon = DrawableIds.seeAllArrow
        val expandedIcon = DrawableIds.hideArrow
        val collapsedText = "See All"
        val expandedText = "Hide"
        val isExpanded = state == ExpandState.EXPANED
        val icon = if (isExpanded) expandedIcon else collapsedIcon
        val text = if (isExpanded) expandedText else collapsedText
        binding.categoriesShowHideHitv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        binding.categoriesShowHideHitv.text = text
        animateCategoriesHeight(isExpanded, isAnimated)
        listingViewModel.setListingState(state)
    }

    protected fun setUpCategoriesList() {
        binding.categoriesShowHideHitv.setOnClickListener { view ->
            view.hapticFeedback()
            // The current state is read back from the label, so this "Hide" literal must stay
            // identical to expandedText in setExpandState. If the label shows "Hide", a tap
            // collapses; any other text expands.
            val state = if (binding.categoriesShowHideHitv.text == "Hide") ExpandState.COLLPASED else ExpandState.EXPANED
            // A tap also reports onListingStateChanged, while the app bar auto-collapse only goes
            // through setListingState.
            setExpandState(state, true)
            listingViewModel.onListingStateChanged(state)
        }
        categoriesAdapter = ConfigAdapter()
        binding.categoriesRv.apply {
            layoutManager = categoriesLayoutManager
            adapter = categoriesAdapter
        }
        subCategoriesAdapter = ConfigAdapter()
        binding.subCategoriesRv.apply {
            layoutManager = subCategoriesLayoutManager
            adapter = subCategoriesAdapter
        }
    }

    fun setUpAppBarListener() {
        binding.appBar.b(object : AppBarLayout.e_2 {
            override fun a(barLayout: AppBarLayout, verticalOffset: Int) {
                // This holds only when verticalOffset equals minus the bar's height, for example a
                // 300 px bar at offset -300.
                if ((barLayout.height + verticalOffset) == 0) {
                    // The list is collapsed without animation only while the categories row still
                    // has height and the position read below is above 0. A null layout manager
                    // counts as 0, so nothing happens.
                    if (binding.categoriesRv.height > 0) {
                        val firstCompletelyVisibleItemPosition = binding.categoriesRv.layoutManager?.f0() ?: 0
                        if (firstCompletelyVisibleItemPosition > 0) {
                            setExpandState(ExpandState.COLLPASED, isAnimated = false)
                        }
                    }
                }
            }
        })
    }

    protected fun setUpProductsList() {
        productsAdapter = ConfigAdapter()
        binding.productsRv.apply {
            layoutManager = productsLayoutManager
            adapter = productsAdapter
            k(productsScrollListener)
        }
        binding.viewHpNoProductsFound.noProductsSubTitle.visibility = View.GONE
        binding.viewHpNoProductsFound.refreshButton.visibility = View.GONE
    }

    protected fun setUpNoProductsRetry() {
        binding.viewHpNoProductsFound.refreshButton.setOnClickListener { view ->
            view.hapticFeedback()
            listingViewModel.openCategoryFilter()
        }
    }

    protected fun setUpToolbar() {
        binding.toolbar.updateCartBadge()
    }

    protected fun setUpRefresh() {
        binding.refreshView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                listingViewModel.reloadProducts()
                // The spinner stops right after the reload is requested, not when the reload
                // finishes.
                binding.refreshView.setRefreshing(false)
            }
        })

    }

    protected fun setUpToolbarListeners() {
        binding.toolbar.apply {
            setBackClickListener {
                hapticFeedback()
                onBackPressed()
            }
            setLogoClickListener {
                hapticFeedback()
                onBackPressed()
            }
            setSearchClickListener {
                hapticFeedback()
                listingViewModel.openSearchSuggestions()
            }
            updateCartBadge()
            setCartClickListener {
                hapticFeedback()
                listingViewModel.openCart()
            }
            // The drawer button is hidden and the drawer is locked closed when the toolbar is set
            // up.
            drawerButton.setVisibility((false).visibilityOf())
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setDrawerClickListener {
                hapticFeedback()
                val elsaVoManager = ElsaVoManager
                // A custom source hands control to the manager and routes its chosen action
                // through ActionNavigator. A default source toggles the end drawer and records the
                // tap.
                when (elsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> {
                        elsaVoManager.showScreen(this@HPListingActivityV2) { cta ->
                            val actionRequest = ActionNavigator.ActionRequest(
                                cta.actionType,
                                Gson().toJson(cta.actionData),
                                arrayOf(),
                                Gson().toJson(cta.trackingParams)
                            )
                            ActionNavigator.handleActivityAction(this@HPListingActivityV2, actionRequest)
                        }
                    }
                    is ElsaVoManager.AppSource.DefaultSource -> {
                        if (binding.drawerLayout.C(GravityCompat.END)) {
                            binding.drawerLayout.d(GravityCompat.END)
                        } else {
                            binding.drawerLayout.J(GravityCompat.END)
                        }
                        listingViewModel.trackHamburgerTap()
                    }
                }
            }
        }
    }

    companion object
}

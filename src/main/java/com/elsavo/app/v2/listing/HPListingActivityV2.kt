/*
 * Drives a product listing screen made of a categories row that can be shown or hidden, a
 * sub-categories row, a category title and icon, and a paged vertical products list, all fed by
 * LiveData from an HPListingVM. onCreate runs initializeScreen, which first wires views and
 * listeners, then fetches both view models, registers observers and sets the categories row to its
 * expanded height. Only after that does it pass the intent extras to the listing view model and
 * resume it. The earlier setup steps read listingViewModel only inside callbacks. Toolbar, swipe
 * refresh, scroll paging and app bar offset forward user actions to the view model, whose events
 * update adapters, visibility and the cart badge.
 */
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
import coachmark.ListingCoachMarks
import com.elsavo.app.model.KeyboardUtils as AppUtils
import app.databinding.ScreenLayoutBinding
import com.elsavo.app.hpuikit.utilities.performClickFeedback as hapticFeedback
import com.elsavo.app.hpuikit.utilities.toVisibility as visibilityOf
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import app.paging.EndlessScrollListener
import resources.DrawableIds
import resources.LayoutIds
import app.account.SideNavViewModel as SideNavVM
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.ElsaVoManager
import android.webkit.URLUtil as UrlUtils
import com.elsavo.app.v2.utilities.validOrNull as nullIfBlank
import app.text.setHtmlText
import com.elsavo.app.v2.widgets.HPWidgetAdapter as ConfigAdapter

open class HPListingActivityV2 : BaseHPActivity() {

    /**
     * The first access inflates the layout and calls setContentView with its root. Since
     * setUpRefresh is the first step of initializeScreen to touch binding, that is where the
     * content view gets set.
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
            override fun getHorizontalSnapPreference() = LinearSmoothScroller.SNAP_TO_START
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
            override fun getHorizontalSnapPreference() = LinearSmoothScroller.SNAP_TO_START
        }
    }
    /**
     * The getter builds a new scroller on every read. The selectedIndexEvent observer reads it
     * once per event, so each smooth scroll gets its own scroller.
     */
    private val subCategoriesScroller get() = run {
        // Centers the target item in the list
        object : LinearSmoothScroller(this) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // This returns the distance that brings the item's centre onto the list's centre.
                // For example, an item spanning 100 to 200 inside a box from 0 to 400 has its
                // centre at 150 and the box centre at 200, so the method returns 50 and
                // snapPreference plays no part.
                val viewCenter = viewStart + (viewEnd - viewStart) / 2
                val boxCenter = boxStart + (boxEnd - boxStart) / 2
                return boxCenter - viewCenter
            }
        }
    }

    protected var productsAdapter: ConfigAdapter? = null
    protected val productsLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, false) }
    /**
     * This listener is created on first use, when setUpProductsList adds it. It reaches
     * listingViewModel only when onLoadMore fires and passes the listener's page number straight
     * to updateUIAndLoadMoreProducts.
     */
    protected val productsScrollListener by lazy {
        object : EndlessScrollListener(productsLayoutManager) {
            override fun onLoadMore(page: Int) = listingViewModel.updateUIAndLoadMoreProducts(page)
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag hides the keyboard; settling and idle states leave
                // it as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    AppUtils.hideKeyboard(this@HPListingActivityV2)
            }
        }
    }

    protected lateinit var sideNavViewModel: SideNavVM
    /**
     * This is obtained through ViewModelProvider with the raw HPListingVM class, so its type
     * arguments stay unknown here. It must be assigned before setUpObservers runs, because every
     * observe call reads it.
     */
    protected lateinit var listingViewModel: HPListingVM<*, *>

    /**
     * EXPANED maps to the "Hide" label and the full row height, while COLLPASED maps to the "See
     * All" label and a height of zero.
     */
    enum class ExpandState {
        COLLPASED,
        EXPANED
    }

    /**
     * Reached through the overridable onProductChanged, this hands the product to the view model's
     * updateProductInList.
     */
    private fun addProduct(product: ProductV2) {
        listingViewModel.updateProductInList(product)
    }

    private fun animateCategoriesHeight(isExpanded: Boolean, isAnimated: Boolean) {
        val paddingTop = binding.categoriesRv.paddingTop
        // The expanded height is the row's top padding, plus 23% of the screen width truncated to
        // an integer, plus the pixel value DialogHelper.dpToPx returns for 4. With zero padding
        // and a screen width of 1000, that is 230 plus that value.
        val categoriesLayoutHeight = paddingTop + (DialogHelper.getScreenWidth(this) * 0.23f).toInt() + DialogHelper.dpToPx(this, 4f)
        // Expanding grows the row from 0 and collapsing shrinks it to 0, so the animation always
        // starts from an end value rather than from the current height.
        val heightFrom = if (isExpanded) 0 else categoriesLayoutHeight
        val heightTo = if (isExpanded) categoriesLayoutHeight else 0

        if (isAnimated) {
            val anim = ValueAnimator.ofInt(heightFrom, heightTo)
                .setDuration(200)

            anim.addUpdateListener { valueAnimator ->
                val animatedHeight = valueAnimator.animatedValue as Int
                // Each animation frame writes the height into the existing layout params.
                // requestLayout is needed because changing the field alone does not re-measure the
                // view.
                binding.categoriesRv.layoutParams.height = animatedHeight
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
        // Each refresh event from the listing view model reloads the side drawer through the
        // separate side navigation view model.
        listingViewModel.refreshEvent.observe(this) {
            sideNavViewModel.refreshSideDrawer()
        }
    }

    private fun observeTutorialEvents() {
        // Every emission of the product list, including the first, schedules the listing coach
        // marks one second later on the root view.
        listingViewModel.listingLiveData.observe(this) {
            binding.root.postDelayed({
                ListingCoachMarks.show(this, binding)
            }, 1000)
        }
    }

    protected fun observeErrorMessages() {
        listingViewModel.toastEvent.observe(this) { message ->
            showToast(message)
        }
        listingViewModel.errorEvent.observe(this) { message ->
            showError(message)
        }
    }

    /**
     * Only the listing view model is returned; the side navigation view model is left out of this
     * list.
     */
    override fun getViewModels(): List<HPListingVM<*, *>> = listOf(listingViewModel)

    protected open fun initializeScreen() {
        setUpRefresh()
        setUpToolbarListeners()
        setUpToolbar()
        setUpNoProductsRetry()
        setUpCategoriesList()
        setUpProductsList()
        sideNavViewModel = ViewModelProvider(this).get(SideNavVM::class.java)
        listingViewModel = ViewModelProvider(this).get(HPListingVM::class.java)
        setUpObservers()
        // The categories row starts expanded with no animation, so the screen opens at full
        // height.
        setExpandState(ExpandState.EXPANED, isAnimated = false)
        listingViewModel.initArguments(intent?.extras)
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
        // The list has three outcomes. A null list hides the products list. An empty list shows
        // the list and the no-products view. A non-empty list shows the list and hides the
        // no-products view.
        listingViewModel.listingLiveData.observe(this) { list ->
            if (list != null) {
                binding.productsRv.visibility = View.VISIBLE
                productsAdapter?.submitList(list)
                binding.viewHpNoProductsFound.root.visibility = if (list.size == 0) View.VISIBLE else View.GONE
            } else {
                binding.productsRv.visibility = View.GONE
            }
        }
        // Each of these events jumps back to the top and resets the paging listener, so the next
        // load-more starts again from its initial page.
        listingViewModel.progressEvent3.observe(this) {
            binding.productsRv.scrollToPosition(0)
            productsScrollListener.reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The listing is refreshed only for request code 3 with RESULT_OK; any other result is
        // ignored here.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            listingViewModel.refresh()
        }
    }

    protected fun observeLoadingState() {
        listingViewModel.redirectionEvent.observe(this) {
            RedirectionController.redirectActionFromActivity(this, it)
        }
        listingViewModel.loaderEvent.observe(this) { shouldShow ->
            if (shouldShow) progressView.show() else progressView.dismiss()
        }
        // Every cart count event goes through the overridable onRefresh, which by default
        // refreshes the toolbar cart badge.
        listingViewModel.cartCountEvent.observe(this) { onRefresh() }
    }

    protected fun observeDialogs() {
        listingViewModel.apiErrorEvent.observe(this) {
            // API errors are passed on with an empty Bundle. onRetryAction below refreshes the
            // products whatever request type and data it receives.
            handleRetryError(Bundle(), it)
        }
    }

    protected open fun refreshProducts() {
        listingViewModel.refresh()
    }

    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        refreshProducts()
    }

    protected open fun onProductChanged(product: ProductV2) {
        addProduct(product)
    }

    protected open fun onRefresh() {
        binding.toolbar.updateCartBadge(true)
    }

    protected open fun onReload() = listingViewModel.reload()

    protected open fun observeCategoryData() {
        listingViewModel.widgetsLiveData.observe(this) { subCategory ->
            if (!subCategory.isNullOrEmpty()) {
                binding.subCategoriesGroup.visibility = View.VISIBLE
                subCategoriesAdapter?.submitList(subCategory)
            } else {
                binding.subCategoriesGroup.visibility = View.GONE
            }
        }
        listingViewModel.categoryEvent.observe(this) { category ->
            val titleText = category?.name
            // The title and icon show only when the category and its name are both non-null;
            // otherwise both views are hidden.
            if (category != null && titleText != null) {
                binding.categoryHtv.visibility = View.VISIBLE
                binding.categoryHiv.visibility = View.VISIBLE
                binding.categoryHtv.setHtmlText(titleText)
                val iconUrl = category.iconPath.nullIfBlank()
                if (iconUrl == null) {
                    binding.categoryHiv.setImageResource(DrawableIds.categoryPlaceholder)
                } else if (UrlUtils.isValidUrl(iconUrl)) {
                    Glide.with(this).load(iconUrl).placeholder(DrawableIds.categoryPlaceholder).into(binding.categoryHiv)
                }
                binding.categoryHiv.visibility = (iconUrl != null && UrlUtils.isValidUrl(iconUrl)).visibilityOf()
            } else {
                binding.categoryHtv.visibility = View.GONE
                binding.categoryHiv.visibility = View.GONE
            }
        }
        // Each selected index waits 500 ms before scrolling. The cast is optional, so no scroll
        // happens if the sub-categories list has some other layout manager.
        listingViewModel.selectedIndexEvent.observe(this) { position ->
            binding.subCategoriesRv.postDelayed({
                // A new scroller instance is used for every event, and its target is set
                // before the scroll starts.
                val scroller = subCategoriesScroller
                scroller.targetPosition = position
                val layoutManager = binding.subCategoriesRv.layoutManager as? LinearLayoutManager
                layoutManager?.startSmoothScroll(scroller)
            }, 500)
        }
    }

    /**
     * The label, the arrow icon and the row height all change together, keeping the button text in
     * step with the expanded state.
     */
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
    }

    protected fun setUpCategoriesList() {
        binding.categoriesShowHideHitv.setOnClickListener { view ->
            view.hapticFeedback()
            // The toggle reads the button's current text. A label of "Hide" collapses the row, and
            // any other text expands it, so the text must stay identical to expandedText in
            // setExpandState.
            val state = if (binding.categoriesShowHideHitv.text == "Hide") ExpandState.COLLPASED else ExpandState.EXPANED
            setExpandState(state, true)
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
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(barLayout: AppBarLayout, verticalOffset: Int) {
                // An AppBarLayout offset runs from 0 down to minus its scroll range. A bar 300 px
                // tall reports -300 when fully collapsed, so the sum reaching 0 means it is
                // completely scrolled away.
                if ((barLayout.height + verticalOffset) == 0) {
                    if (binding.categoriesRv.height > 0) {
                        // If no item is fully visible, the position is -1, and a failed cast gives
                        // 0. Neither passes the check below, so the row collapses only once it has
                        // been scrolled past its first item.
                        val firstCompletelyVisibleItemPosition = (binding.categoriesRv.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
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
            addOnScrollListener(productsScrollListener)
        }
        // The no-products view keeps only its main message here. The refresh button is hidden,
        // although setUpNoProductsRetry still attaches its click handler.
        binding.viewHpNoProductsFound.noProductsSubTitle.visibility = View.GONE
        binding.viewHpNoProductsFound.refreshButton.visibility = View.GONE
    }

    protected fun setUpNoProductsRetry() {
        binding.viewHpNoProductsFound.refreshButton.setOnClickListener { view ->
            view.hapticFeedback()
            listingViewModel.openCategoryMenu()
        }
    }

    protected fun setUpToolbar() {
        binding.toolbar.updateCartBadge()
    }

    protected fun setUpRefresh() {
        // A pull asks the view model to reload and stops the spinner immediately. Loading progress
        // is then shown through loaderEvent instead.
        binding.refreshView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                listingViewModel.reload()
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
                listingViewModel.openSearch()
            }
            updateCartBadge()
            setCartClickListener {
                hapticFeedback()
                listingViewModel.handleCartIconClick()
            }
            // The drawer button is hidden and the drawer is locked closed. The lock only blocks
            // user gestures, so the DefaultSource branch can still open and close it from code.
            getDrawerButton().setVisibility((false).visibilityOf())
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setDrawerClickListener {
                hapticFeedback()
                val elsaVoManager = ElsaVoManager
                // The branch depends on ElsaVoManager's sourceApp. A custom source shows its own
                // screen, and a default source toggles the end-side drawer.
                when (elsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> {
                        // The chosen call-to-action is turned into an ActionRequest with its
                        // action data and tracking params as JSON and an empty array. That request
                        // is then run against this activity.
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
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.END)
                        } else {
                            binding.drawerLayout.openDrawer(GravityCompat.END)
                        }
                    }
                }
            }
        }
    }

    companion object
}

/*
 * The listing screen's views under the names that this screen gives them; activity_hp_listing_v2's
 * ScreenLayoutBinding holds them under its own: the categories row is listView, the
 * sub-categories row thirdList, the products secondList, the empty state includedToolbar.
 */
internal val ScreenLayoutBinding.categoriesRv get() = listView
internal val ScreenLayoutBinding.subCategoriesRv get() = thirdList
internal val ScreenLayoutBinding.productsRv get() = secondList
/**
 * This returns the same secondList view as productsRv, so both names refer to one products list.
 */
internal val ScreenLayoutBinding.rvProducts get() = secondList
internal val ScreenLayoutBinding.viewHpNoProductsFound get() = includedToolbar
/**
 * This is the group whose visibility observeCategoryData switches depending on whether
 * sub-categories are present.
 */
internal val ScreenLayoutBinding.subCategoriesGroup get() = tagGroup
internal val ScreenLayoutBinding.categoryHtv get() = titleText
internal val ScreenLayoutBinding.categoryHiv get() = logoImage
/**
 * This is the view used as the "See All" or "Hide" toggle, whose text setUpCategoriesList compares
 * to decide the next state.
 */
internal val ScreenLayoutBinding.categoriesShowHideHitv get() = backIcon

package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListGenericRepository
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListHeaderHelper
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandlerInterface
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/**
 * The header page's view model: it loads the page through the repository and hands on its
 * snippets (with the footer's item after them), its header, its bottom button or button row and
 * its page colour; the snippets' and header's taps go to the screen's interaction handler.
 */
class MultiCardRemovalInteraction(
    private val repo: HomeListGenericRepository,
    private val interactionSource: InteractionSourceConfig,
    private val curator: HomeListGenericSnippetCurator,
    private val headerHelper: HomeListHeaderHelper = HomeListHeaderHelperImpl(),
    private val footerHelper: HomeListFooterHelper = HomeListFooterHelperImpl()
) : ViewModel(), ActionHandlerInterface, ActionItemClickListener by interactionSource {

    private var fullPageLoader = true

    val headerItemsLD = MutableLiveData<List<RecyclerItemData>?>()
    val bottomButtonLD = MutableLiveData<ButtonData?>()
    val bottomButtonContainerLD = MutableLiveData<BottomButtonContainer?>()
    val responseConfigLD = MutableLiveData<HomeListGenericResponseConfig?>()

    /** Each state of a load; a success carries the page's list items. */
    val pageResourceLD: LiveData<NetworkResource<List<RecyclerItemData>>> =
        MediatorLiveData<NetworkResource<List<RecyclerItemData>>>().apply {
            addSource(repo.getResponses()) { value = handlePage(it) }
        }

    private fun handlePage(resource: NetworkResource<HomeListGenericResponse>): NetworkResource<List<RecyclerItemData>> {
        val response = resource.data
        return when (resource.status) {
            NetworkResource.Status.LOADING -> NetworkResource.loading()
            NetworkResource.Status.ERROR -> NetworkResource.error(resource.message)
            NetworkResource.Status.SUCCESS -> {
                // The page's parts go out before its list, so the screen lays them out first.
                headerItemsLD.value = (response?.header?.snippetData as? RecyclerItemData)?.let { listOf(it) }
                bottomButtonLD.value = response?.bottomButton
                bottomButtonContainerLD.value = response?.bottomContainer
                responseConfigLD.value = response?.pageConfig
                val footer = (response?.footer?.snippetData as? FooterSnippetData)?.let { footerHelper.createFooterItem(it) }
                NetworkResource.success(curator.curateSnippets(response) + listOfNotNull(footer))
            }
        }
    }

    /** The first load, and a reload asked for by the overlay or the reload event: a full-page loader. */
    fun fetchData() {
        fullPageLoader = true
        repo.loadPage(null)
    }

    fun reloadPage() = fetchData()

    /** A pull to refresh: the list stays while the page loads again. */
    fun refreshData() {
        fullPageLoader = false
        repo.loadPage(null)
    }

    fun shouldShowFullPageLoader(): Boolean = fullPageLoader

    fun handleClickAction(action: ActionItemData?) {
        interactionSource.handleClickAction(action)
    }

    override fun handleButtonClick(action: ActionItemData?) = handleClickAction(action)

    /** Shows the header snippet in the screen's header container. */
    fun setupHeaderSnippet(
        actionHandler: ActionHandlerInterface,
        coordinator: CoordinatorLayout,
        data: HeaderSnippetType1Data,
        onBlurClick: (View) -> Unit
    ) {
        val container = coordinator.findViewById<ViewGroup>(IdRes.headerSnippetContainer) ?: return
        container.removeAllViews()
        val view = LayoutInflater.from(coordinator.context).inflate(R.layout.layout_home_list_header, container, false)
        container.addView(view)
        headerHelper.bindHeader(actionHandler, view, data, View.OnClickListener(onBlurClick))
    }

    fun getOffsetChangedListener(
        onScrolledAtTop: () -> Unit,
        onScrolledAwayFromTop: () -> Unit,
        shouldUseContentHidden: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener =
        headerHelper.createOffsetListener(onScrolledAtTop, onScrolledAwayFromTop, shouldUseContentHidden)

    class Factory(
        private val repo: HomeListGenericRepository,
        private val interactionSource: InteractionSourceConfig,
        private val curator: HomeListGenericSnippetCurator
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MultiCardRemovalInteraction(repo, interactionSource, curator) as T
    }
}

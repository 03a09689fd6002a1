/*
 * A card reaches the page in one of two ways: the host hands one it already holds to
 * handleScratchCardData, or fetchScratchCard loads it by id and then calls that same method.
 * handleScratchCardData stores the card, fans its parts out to one LiveData each and then replaces
 * the overlay. The plain getters read the stored card and return null until one arrives. A failed
 * fetch instead sets an error overlay whose retry only sets refresh, so the observer of
 * getRefreshLiveData has to start the next fetch.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import kotlinx.coroutines.launch

/**
 * The detailed scratch card page's state: a card's page, given or fetched by its id, split into
 * what the page shows.
 */
interface DetailedScratchCardViewModel : CommonsFragmentCallbacks {
    fun fetchScratchCard(id: Int, source: String?)
    fun handleScratchCardData(data: DetailedScratchCardData?)
    fun getBottomContainerLiveData(): LiveData<DetailedScratchCardData.BottomContainerData?>
    fun getTopContainerLiveData(): LiveData<DetailedScratchCardData.TopContainerData?>
    /**
     * The snippet and its success action come from the same card and are paired, so an observer
     * gets both in one update.
     */
    fun getScratchSnippetLiveData(): LiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    /**
     * Set to true only by the error overlay's retry.
     */
    fun getRefreshLiveData(): LiveData<Boolean?>
    /**
     * Unlike the other LiveData here, this one only holds non-null overlays.
     */
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    fun getRvItemsLiveData(): LiveData<List<RecyclerItemData>>
    fun getHideCloseButtonLiveData(): LiveData<Boolean?>
    fun getHeaderLiveData(): LiveData<ScratchCardPageHeaderData?>
    /** The card's background animation, played once the card is revealed. */
    fun getRevealImageData(): ImageData?
    fun getScratchTrackingData(): DetailedScratchCardData?
    /** The share of the card, in percent, that must be scratched off; null to scratch it all. */
    fun getRevealThreshold(): Int?
}

class DetailedScratchCardViewModelImpl(private val repo: DetailedScratchCardRepo) :
    BaseCommonsKitViewModel(), DetailedScratchCardViewModel {

    /**
     * The getters below expose these as read-only LiveData. They are written through value, so
     * handleScratchCardData must be called on the main thread, as the fetch coroutine in
     * viewModelScope already is.
     */
    private val bottomContainer = MutableLiveData<DetailedScratchCardData.BottomContainerData?>()
    private val topContainer = MutableLiveData<DetailedScratchCardData.TopContainerData?>()
    private val scratchSnippet = MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>()
    private val refresh = MutableLiveData<Boolean?>()
    private val overlay = MutableLiveData<NitroOverlayData>()
    private val rvItems = MutableLiveData<List<RecyclerItemData>>()
    private val hideCloseButton = MutableLiveData<Boolean?>()
    private val header = MutableLiveData<ScratchCardPageHeaderData?>()
    /**
     * The last card handled; only handleScratchCardData sets it, and never to null.
     */
    private var data: DetailedScratchCardData? = null

    override fun fetchScratchCard(id: Int, source: String?) {
        // When createLoadingOverlay returns null, the overlay keeps its last value, since this
        // LiveData takes no null.
        GenericFaqUtils.createLoadingOverlay(true)?.let { overlay.value = it }
        viewModelScope.launch {
            // A thrown request, a null container and a container without a response all become
            // null here and take the error path.
            val page = runCatching { repo.fetchScratchCard(id, source)?.response }.getOrNull()
            if (page == null) {
                // The error's retry asks the page to fetch again.
                overlay.value = GenericFaqUtils.createNoContentOverlay(
                    -1,
                    ResourceUtils.getString(AerobarStringKeys.error_message),
                    ResourceUtils.getString(StringRes.errorMessage),
                    { refresh.value = true },
                    0
                )
                return@launch
            }
            handleScratchCardData(page)
        }
    }

    override fun handleScratchCardData(data: DetailedScratchCardData?) {
        // A null card changes nothing, so what the page shows stays as it was.
        data ?: return
        this.data = data
        header.value = data.pageHeaderData
        topContainer.value = data.topContainerData
        scratchSnippet.value = Pair(data.snippetData, data.successActionData)
        bottomContainer.value = data.bottomContainerData
        // The list goes through the logger provider's filterList; with no provider or no bottom
        // list it becomes an empty list rather than null.
        rvItems.value = data.bottomSnippetList?.let { ExceptionLoggerProvider.getProvider()?.filterList(it) }.orEmpty()
        hideCloseButton.value = data.shouldHideCross
        // An empty NitroOverlayData takes the place of the loading or error overlay once the
        // content is set.
        overlay.value = NitroOverlayData()
    }

    override fun getBottomContainerLiveData(): LiveData<DetailedScratchCardData.BottomContainerData?> = bottomContainer
    override fun getTopContainerLiveData(): LiveData<DetailedScratchCardData.TopContainerData?> = topContainer
    override fun getScratchSnippetLiveData(): LiveData<Pair<ScratchSnippetData?, ActionItemData?>> = scratchSnippet
    override fun getRefreshLiveData(): LiveData<Boolean?> = refresh
    override fun getOverlayLiveData(): LiveData<NitroOverlayData> = overlay
    override fun getRvItemsLiveData(): LiveData<List<RecyclerItemData>> = rvItems
    override fun getHideCloseButtonLiveData(): LiveData<Boolean?> = hideCloseButton
    override fun getHeaderLiveData(): LiveData<ScratchCardPageHeaderData?> = header
    /**
     * These three getters read the stored card, so each gives null before the first card is
     * handled.
     */
    override fun getRevealImageData(): ImageData? = data?.cardBgAnimation
    override fun getScratchTrackingData(): DetailedScratchCardData? = data
    override fun getRevealThreshold(): Int? = data?.scratchThreshold

    class Factory(private val repo: DetailedScratchCardRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DetailedScratchCardViewModelImpl(repo) as T
    }
}

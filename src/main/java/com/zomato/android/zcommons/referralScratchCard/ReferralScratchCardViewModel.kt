/*
 * loadCards drives the whole state. It sets the loading overlay and fetches in viewModelScope. On
 * success it posts the header, the curated cards and an ended loading overlay; on failure it posts
 * an error overlay whose retry calls loadCards again. The three public LiveData are read-only
 * views of private mutable ones, which only this class writes. Factory lets ViewModelProvider
 * build it with its repository, reward type and params.
 */
package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity.RewardType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import kotlinx.coroutines.launch

/**
 * The scratch card list's state: loads the page of its reward type, hands on its header and its
 * cards as the curator shapes them, and on a failed load shows the error overlay, whose retry
 * loads again.
 */
class ReferralScratchCardViewModel(
    private val repository: ReferralScratchCardRepository,
    private val rewardType: RewardType,
    private val params: Map<*, *>?,
) : BaseCommonsKitViewModel() {

    private val curator: SnippetCurator = ReferralScratchCardCurator()

    private val _itemsLiveData = MutableLiveData<List<RecyclerItemData>>()
    val itemsLiveData: LiveData<List<RecyclerItemData>> = _itemsLiveData
    private val _headerLiveData = MutableLiveData<ReferralScratchHeaderData?>()
    val headerLiveData: LiveData<ReferralScratchHeaderData?> = _headerLiveData
    private val _overlayLiveData = MutableLiveData<NitroOverlayData?>()
    val overlayLiveData: LiveData<NitroOverlayData?> = _overlayLiveData

    fun loadCards() {
        _overlayLiveData.value = GenericFaqUtils.createLoadingOverlay(true)
        viewModelScope.launch {
            // runCatching turns a thrown request into null, so a failed request, a null page and a
            // page without data all reach the same error overlay.
            val page = runCatching { repository.fetchCards(rewardType, params)?.data }.getOrNull()
            if (page == null) {
                // The retry re-enters loadCards, which shows loading again before the new fetch.
                _overlayLiveData.value = GenericFaqUtils.createNoContentOverlay(
                    -1,
                    ResourceUtils.getString(AerobarStringKeys.error_message),
                    ResourceUtils.getString(StringRes.errorMessage),
                    { loadCards() },
                    0
                )
                return@launch
            }
            _headerLiveData.value = page.headerData
            _itemsLiveData.value = curator.curate(page.results)
            // The overlay is changed last, after the header and cards are set, ending the loading
            // state begun at the start of loadCards.
            _overlayLiveData.value = GenericFaqUtils.createLoadingOverlay(false)
        }
    }

    class Factory(
        private val repository: ReferralScratchCardRepository,
        private val rewardType: RewardType,
        private val params: Map<*, *>?,
    ) : ViewModelProvider.Factory {
        /**
         * The factory returns this view model whatever class is asked for, hence the unchecked
         * cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReferralScratchCardViewModel(repository, rewardType, params) as T
    }
}

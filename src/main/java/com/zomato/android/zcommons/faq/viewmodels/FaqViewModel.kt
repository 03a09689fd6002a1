/*
 * Holds the FAQ screen's state between loads. The type, params and deeplink params must be set
 * before loadFaq, which reads them on every call, retries included. Each load publishes its
 * status, overlay, header, colour, raw rows and empty-state row through LiveData for the screen to
 * observe. The raw rows become list items only when passed back through setListData, and the
 * empty-state row only through setItemData and getDefaultItems.
 */
package com.zomato.android.zcommons.faq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer.TypeData
import com.zomato.android.zcommons.faq.helpers.GenericFaqUtils
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.models.ToolbarData2
import com.zomato.android.zcommons.faq.repo.FaqRepository
import com.zomato.android.zcommons.faq.views.GenericFaqCuratorImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkResource
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The FAQ screen's state: loads the page for the type and params that the screen was opened
 * with, hands on its header, colour and rows, and keeps the rows curated for the list. A failed
 * load shows the error overlay, whose retry loads again.
 */
class FaqViewModel(private val repository: FaqRepository) : BaseCommonsKitViewModel() {

    /**
     * Passed to the repository as they are: deeplink params go into the body first, so a deeplink
     * key named "faq_type" or "faq_params" is overwritten by these.
     */
    private var faqType: String? = null
    private var faqParams: String? = null
    private var deeplinkParams: HashMap<String, String>? = null

    private val curator = GenericFaqCuratorImpl()
    /**
     * Starts empty, so the item getters return an empty list until setListData runs.
     */
    private var faqItems: List<RecyclerItemData> = emptyList()
    private var defaultItem: TypeData? = null

    /**
     * A load whose response has no header posts nothing here, so the header from an earlier load
     * stays.
     */
    private val _eventLiveData = MutableLiveData<ToolbarData2?>()
    val eventLiveData: LiveData<ToolbarData2?> = _eventLiveData
    private val _overlayLiveData = MutableLiveData<NitroOverlayData?>()
    val overlayLiveData: LiveData<NitroOverlayData?> = _overlayLiveData
    private val _listLiveData = MutableLiveData<List<TypeData?>?>()
    val listLiveData: LiveData<List<TypeData?>?> = _listLiveData
    private val _itemLiveData = MutableLiveData<TypeData?>()
    val itemLiveData: LiveData<TypeData?> = _itemLiveData
    private val _statusLiveData = MutableLiveData<NetworkResource.Status>()
    val statusLiveData: LiveData<NetworkResource.Status> = _statusLiveData
    private val _colorLiveData = MutableLiveData<ColorData?>()
    val colorLiveData: LiveData<ColorData?> = _colorLiveData

    fun setFaqType(type: String?) {
        faqType = type
    }

    fun setFaqParams(params: String?) {
        faqParams = params
    }

    fun setDeeplinkParams(params: HashMap<String, String>?) {
        deeplinkParams = params
    }

    fun loadFaq() {
        // LOADING and the loading overlay go out before the request, so the screen shows the
        // loader even on a retry from the error overlay.
        _statusLiveData.value = NetworkResource.Status.LOADING
        _overlayLiveData.value = GenericFaqUtils.createLoadingOverlay(true)
        repository.fetchFaq(faqType, faqParams, deeplinkParams, object : NetworkCallback<GenericFaqResponse> {
            override fun onSuccess(response: GenericFaqResponse) {
                response.header?.let { _eventLiveData.value = it }
                _colorLiveData.value = response.bgColor
                // A missing results or empty_state field is posted as null, which clears whatever
                // an earlier load posted.
                _listLiveData.value = response.results
                _itemLiveData.value = response.emptyState
                // The overlay is hidden before SUCCESS is posted, so SUCCESS observers see the
                // page already uncovered.
                _overlayLiveData.value = GenericFaqUtils.createLoadingOverlay(false)
                _statusLiveData.value = NetworkResource.Status.SUCCESS
            }

            override fun onFailure(t: Throwable?) {
                // The retry callback calls loadFaq again with the same stored type and params.
                _overlayLiveData.value = GenericFaqUtils.createNoContentOverlay(
                    -1,
                    ResourceUtils.getString(AerobarStringKeys.error_message),
                    ResourceUtils.getString(StringRes.errorMessage),
                    { loadFaq() },
                    0
                )
                _statusLiveData.value = NetworkResource.Status.ERROR
            }
        })
    }

    /**
     * Each call replaces the curated rows and does not add to them.
     */
    fun setListData(list: List<TypeData?>) {
        faqItems = curator.buildItemList(list)
    }

    fun setItemData(item: TypeData) {
        defaultItem = item
    }

    fun getCachedItems(): List<RecyclerItemData> = faqItems

    /**
     * Returns the same list as getCachedItems.
     */
    fun getFaqItems(): List<RecyclerItemData> = faqItems

    /** The row shown while the page has no FAQ rows, when the page names one. */
    fun getDefaultItems(): List<RecyclerItemData>? = defaultItem?.let { curator.buildItemList(listOf(it)) }

    class Factory(private val repository: FaqRepository) : ViewModelProvider.Factory {
        /**
         * Builds a FaqViewModel whatever class is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FaqViewModel(repository) as T
    }
}

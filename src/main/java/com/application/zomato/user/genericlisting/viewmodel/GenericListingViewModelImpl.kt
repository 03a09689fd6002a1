/*
 * Keeps the form page's state in LiveData that fetchData fills from the repository on the view
 * model's coroutine scope, and supplies a factory that builds it with a given repository.
 */
package com.application.zomato.user.genericlisting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.user.genericlisting.repo.GenericListingRepoImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch
import payments.zomato.upibind.flows.manage.data.MandatesResponse
import payments.zomato.upibind.generic.curator.SectionCurator
import payments.zomato.upibind.utils.UpiLogger

/**
 * Loads the form page: its rows, the header's title as the subtitle and the footer's button. While
 * it loads the overlay shows the loader; a failure shows the error state, whose retry loads again.
 */
class GenericListingViewModelImpl(private val repository: GenericListingRepoImpl) : ViewModel(), GenericListingViewModel {
    override val responseLD = MutableLiveData<MandatesResponse?>()
    override val snippetsLD = MutableLiveData<List<UniversalRvData>>()
    override val subtitleLD = MutableLiveData<TextData?>()
    override val buttonDataLD = MutableLiveData<ButtonData?>()
    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    override val actionItemLD = MutableLiveData<ActionItemData?>()

    override fun fetchData() {
        // Both flags go true before the request starts, so the loader shows at once, and on a
        // repeat load the loader replaces an earlier error.
        overlayVisibilityStateLD.value = true
        loadingOrErrorStateLD.value = true
        viewModelScope.launch {
            try {
                // If the action has no URL, fetch throws, and that lands in the catch just like a
                // network failure.
                val response = repository.fetch()
                responseLD.value = response
                // Only curated items that are UniversalRvData reach the list; any others are
                // dropped.
                snippetsLD.value = SectionCurator.curate(response.results).filterIsInstance<UniversalRvData>()
                subtitleLD.value = response.header?.title
                buttonDataLD.value = response.footerData?.buttonData
                // The overlay hides only on success; on failure it stays up, with
                // loadingOrErrorStateLD false, to show the error state.
                overlayVisibilityStateLD.value = false
            } catch (e: Exception) {
                // When a load fails, responseLD and the other fields keep the values they had
                // before.
                UpiLogger.log(e)
                loadingOrErrorStateLD.value = false
            }
        }
    }

    /** The page's own actions are none: everything goes to the screen's click handling. */
    override fun handleAction(action: ActionItemData?) {}

    class Factory(private val repository: GenericListingRepoImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericListingViewModelImpl(repository) as T
    }
}

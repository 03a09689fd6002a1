package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zomato.android.zcommons.baseinterface.InteractionSource
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The v3 filter sheet's state: the v2 sheet's sections, each list section opened by a marker of
 * its id, and a side panel of the sections (each its side_panel data under the section's id) that
 * marks the section in view and jumps to a tapped one.
 */
class V3FiltersViewModel(
    initModel: V2FiltersBottomSheetInitModel,
    interactionSource: InteractionSource?,
    filterChangeListener: FilterChangeListener?,
    repository: V2FiltersRepositoryImpl,
) : FiltersViewModel(initModel, interactionSource, filterChangeListener, repository) {

    private var selectedSectionId: String? = null
    private val sidePanelLD = MutableLiveData<List<RecyclerItemData>>()
    private val scrollToSectionLD = MutableLiveData<String?>()

    val sidePanelListLiveData: LiveData<List<RecyclerItemData>> = sidePanelLD
    val scrollToSectionLiveData: LiveData<String?> = scrollToSectionLD

    /** The sheet shows the sections' rows and the side panel of the same sections. */
    override fun buildItems(): List<RecyclerItemData> {
        sidePanelLD.value = sections.mapNotNull { section ->
            section.data?.sidePanelData?.apply {
                if (id == null) id = section.id
                isSelected = id == selectedSectionId
            }
        }
        return sections.flatMap { listOf(ZFilterContainerWrapperData(it.id)) + sectionRows(it) }
    }

    /** The sheet is shown: it moves to the section the sheet names, else to the top. */
    fun onViewReady() {
        scrollToSectionLD.value = initModel.scrollToSectionId.takeIf { initModel.shouldScrollToSection == true }
    }

    fun setSelectedSectionId(sectionId: String) {
        selectedSectionId = sectionId
    }
}

object ViewModelFactory {
    /** The v3 sheet's view model, kept by [owner] across configuration changes. */
    fun create(
        owner: ViewModelStoreOwner,
        initModel: V2FiltersBottomSheetInitModel,
        interactionSource: InteractionSource?,
        filterChangeListener: FilterChangeListener?,
        repository: V2FiltersRepositoryImpl,
    ): V3FiltersViewModel =
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    V3FiltersViewModel(initModel, interactionSource, filterChangeListener, repository) as T
            },
        ).get(V3FiltersViewModel::class.java)
}

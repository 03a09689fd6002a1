/*
 * Drives a filter-options bottom sheet. It decodes a filter capsule from a Bundle, turns the
 * capsule's options into rounded list widgets, tracks check or radio selections and a name search,
 * and reports whether the selection differs from what was loaded. restoreScreenSource must run
 * before loadFilters, which publishes the initial state and snapshots the options for comparison.
 * Widget actions change the isSelected flags of the options in widgetConfigs, then re-run the
 * current search so the visible list and hasChangesLiveData refresh. applyFilters writes the
 * options back into the capsule and emits it.
 */
package com.elsavo.app.v2.popup.filteroptions

import android.app.Application
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.FilterCapsuleData
import com.elsavo.app.v2.beans.FilterType
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.copyList as toLiveData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.network.ErrorLogger

class HPFilterOptionsVM(private val app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * Set by restoreScreenSource; applyFilters updates its isSelected and filterData in place and
     * then emits it.
     */
    private var filterCapsule: FilterCapsule? = null
    private var invalidStateData: InvalidStateData? = null
    private var filterType: FilterType? = null
    /**
     * Holds the last search text; the toggle and radio handlers re-apply it so the visible list
     * stays filtered. A null value is treated as an empty string, which matches every name.
     */
    private var searchString: String? = null

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val filterEnabledLiveData = SingleLiveEvent<Boolean>()
    val filterCapsuleLiveData = SingleLiveEvent<FilterCapsule>()
    val hasChangesLiveData = SingleLiveEvent<Boolean>()
    val appliedCapsuleLiveData = SingleLiveEvent<FilterCapsule>()
    val searchLiveData = SingleLiveEvent<String>()
    val invalidStateLiveData = SingleLiveEvent<InvalidStateData>()

    /**
     * Holds the copies taken by loadFilters; updateChangeState compares the current options
     * against these position by position.
     */
    private var originalCapsuleData: List<FilterCapsuleData> = emptyList()
    /**
     * Holds the full option list built by loadFilters. Search results are separate config lists
     * built from it, so selection changes are written here.
     */
    private var widgetConfigs: List<HPWidgetConfig>? = null

    init {
        // Initialize repository and interactor
        setRepository(BaseHPRepository())
        setInteractor(BaseHPInteractor())
    }

    /**
     * Only id, name, selection and disabled flag take part, so a change in any other field does
     * not mark the sheet as changed.
     */
    private fun isSameFilterData(fd1: FilterCapsuleData, fd2: FilterCapsuleData): Boolean {
        return fd1.filterId == fd2.filterId
                && fd1.name == fd2.name
                && fd1.isSelected == fd2.isSelected
                && fd1.isDisabled == fd2.isDisabled
    }

    private fun buildWidgetConfigs(data: List<FilterCapsuleData>?): List<HPWidgetConfig> {
        val list: MutableList<HPWidgetConfig> = mutableListOf()
        // For three options, index 0 gets 20dp top corners and a separator, index 1 gets no
        // rounding and a separator, and index 2 (maxIndex) gets 20dp bottom corners and no
        // separator. Null data yields an empty list.
        val maxIndex: Int? = data?.lastIndex
        // Radio buttons are used only for the radio dropdown type; every other type, including a
        // null one, gets checkboxes.
        val optionsType: HPFilterOptionWidgetConfig.OptionType =  when (filterType) {
            is FilterType.SelectOptionsDropdown -> HPFilterOptionWidgetConfig.OptionType.CheckboxButton
            is FilterType.SelectRadioOptionsDropdown -> HPFilterOptionWidgetConfig.OptionType.RadioButton
            else -> HPFilterOptionWidgetConfig.OptionType.CheckboxButton
        }
        // With a single option, that item gets both the first item's top corners and the last
        // item's bottom corners, and no separator.
        data?.forEachIndexed { index, filterCapsuleData ->
            list.add(
                HPFilterOptionWidgetConfig(
                    filterData = filterCapsuleData,
                    optionType = optionsType,
                    topLeftCornerRadius = if (index ==  0) dpToPx(20f).toFloat() else 0f,
                    topRightCornerRadius = if (index == 0) dpToPx(20f).toFloat() else 0f,
                    bottomRightCornerRadius = if (maxIndex != null && index == maxIndex) dpToPx(20f).toFloat() else 0f,
                    bottomLeftCornerRadius = if (maxIndex != null && index == maxIndex) dpToPx(20f).toFloat() else 0f,
                    showBottomSeparator = maxIndex == null || index != maxIndex
                ).also {
                    it.vm = this
                }
            )
        }
        return list
    }

    private fun toggleCheckOption(optionConfig: HPFilterOptionWidgetConfig?) {
        if (optionConfig == null) return
        // Finds the option by filterId among the option configs and copies the incoming isSelected
        // onto it. An unmatched id (-1) or a missing list changes nothing.
        val foundPosition = widgetConfigs?.filterIsInstance<HPFilterOptionWidgetConfig>()?.indexOfFirst {
            it.filterData?.filterId == optionConfig.filterData?.filterId
        }
        if (foundPosition != null && foundPosition != -1) {
            (widgetConfigs?.get(foundPosition) as? HPFilterOptionWidgetConfig)?.filterData?.isSelected =
                optionConfig.filterData?.isSelected
            // Rebuilds the visible list under the current search, which also recomputes
            // hasChangesLiveData.
            filterBySearch(searchString ?: "")
        }
    }

    private fun selectRadioOption(optionConfig: HPFilterOptionWidgetConfig?) {
        if (optionConfig == null) return
        // Single-choice rule: the matching option takes the incoming selected state and every
        // other option is cleared, so at most one stays selected.
        widgetConfigs?.forEach {
            if (it is HPFilterOptionWidgetConfig) {
                it.filterData?.isSelected = if (it.filterData?.filterId == optionConfig.filterData?.filterId) {
                    optionConfig.filterData?.isSelected
                } else {
                    false
                }
            }
        }
        filterBySearch(searchString ?: "")
    }

    private fun updateChangeState() {
        val currentFilters = widgetConfigs?.filterIsInstance<HPFilterOptionWidgetConfig>()?.map { it.filterData } ?: mutableListOf()
        // A length mismatch is reported as a change without comparing any items.
        if (currentFilters.size != originalCapsuleData.size) {
            hasChangesLiveData.value = (true)
            return
        }
        // The i-th current option is compared with the i-th snapshot, and the first difference
        // ends the check with true.
        currentFilters.forEachIndexed { index, filterData ->
            if (!isSameFilterData(filterData, originalCapsuleData[index])) {
                hasChangesLiveData.value = (true)
                return
            }
        }
        hasChangesLiveData.value = (false)
    }

    /**
     * The capsule's isSelected becomes true when at least one option is selected. Its filterData
     * receives all options, selected or not, with their current flags. With no capsule loaded,
     * null is emitted.
     */
    fun applyFilters() {
        val updatedCapsuleData = widgetConfigs?.filterIsInstance<HPFilterOptionWidgetConfig>()?.filter { it.filterData?.isSelected == true }
            ?: emptyList()
        val currentCapsuleData = widgetConfigs?.filterIsInstance<HPFilterOptionWidgetConfig>()?.map { it.filterData }
            ?: emptyList()
        filterCapsule = filterCapsule?.apply {
            isSelected = updatedCapsuleData.isNotEmpty()
            filterData = currentCapsuleData
        }
        appliedCapsuleLiveData.value = (filterCapsule)
    }

    /**
     * Unknown actions are ignored. Data of another type casts to null, and the handlers then
     * return at once.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "action_filter_option_check_changed" -> {
                toggleCheckOption(data as? HPFilterOptionWidgetConfig)
            }
            "action_filter_option_radio_check_changed" -> {
                selectRadioOption(data as? HPFilterOptionWidgetConfig)
            }
        }
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // A missing key or unparsable JSON leaves the capsule, invalid-state data and filter type
        // null. Parse errors are printed, and other failures are logged.
        try {
            val dataString = bundle?.getString("filter_option_data_key")
            val bottomSheetData: HPListingInteractor.FilterOptionsBottomSheetData? = if (dataString != null) {
                try {
                    GsonProvider.gson.fromJson<HPListingInteractor.FilterOptionsBottomSheetData>(
                        dataString,
                        object : TypeToken<HPListingInteractor.FilterOptionsBottomSheetData>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            filterCapsule = bottomSheetData?.filterCapsule
            invalidStateData = bottomSheetData?.noResultFoundData
            filterType = filterCapsule?.toFilterType()
            // The search starts empty so that the first refresh shows every option.
            searchString = ""
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Uses a case-insensitive substring match on the option name, and options with a null name
     * never match. For example, "veg" keeps both "Non Veg" and "Vegan". The matches are rebuilt
     * into fresh configs so the first and last rounding fits the filtered list, while
     * widgetConfigs stays the full list.
     */
    fun filterBySearch(searchString: String) {
        this.searchString = searchString
        val filteredList = widgetConfigs?.filter {
            val capsuleData = (it as? HPFilterOptionWidgetConfig)?.filterData
            capsuleData?.name?.lowercase()?.contains(searchString.lowercase()) == true
        }?.filterIsInstance<HPFilterOptionWidgetConfig>()?.map { it.filterData }
        val configList = buildWidgetConfigs(filteredList)
        widgetsLiveData.value = (configList.toLiveData())
        updateChangeState()
    }

    /**
     * Clears every selection and the search box, then shows the full unfiltered list again.
     */
    fun resetFilters() {
        widgetConfigs?.forEach {
            if (it is HPFilterOptionWidgetConfig) {
                it.filterData?.isSelected = false
            }
        }
        searchLiveData.value = ("")
        widgetsLiveData.value = (widgetConfigs?.toLiveData())
        updateChangeState()
    }

    /**
     * Must run after restoreScreenSource. It publishes the capsule and the invalid state,
     * snapshots the options, builds and shows the full widget list, and sets filterEnabledLiveData
     * from hideClearAllCTA.
     */
    fun loadFilters() {
        filterCapsuleLiveData.value = (filterCapsule)
        invalidStateLiveData.value = (invalidStateData)
        val filterData = filterCapsule?.filterData?.toMutableList()
        // Untouched copies are kept to detect changes made through the widgets
        val capsuleData = filterData?.map { it.copy() } ?: emptyList()
        originalCapsuleData = capsuleData
        val configList = buildWidgetConfigs(filterData)
        widgetConfigs = configList
        widgetsLiveData.value = (configList.toLiveData())
        updateChangeState()
        filterEnabledLiveData.value = (filterCapsule?.hideClearAllCTA)
    }
}

/*
 * Holds the applied filter keys in insertion order and derives a count of the ones that can be
 * shown as selected. Every add and remove path ends in updateAppliedCount. That method scans
 * filterInfo's rail, dialog and v2 modal items and posts the number of distinct selectable keys.
 * Single-key changes can also fire onFiltersChanged, an empty hook for subclasses, as is
 * onItemClickAction.
 */
package com.zomato.android.zcommons.filters.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.interfaces.FilterMarker

open class FilterDataCuratorViewModel : ViewModel(), FilterMarker {
    private val contextKey: String = "context"
    private val akamaiCacheKey = "tabs_body_akamai_cache_key"

    /**
     * Ignores duplicate keys and keeps the order in which keys were first added.
     */
    private val appliedKeys = LinkedHashSet<String>()
    var searchText = ""
        private set
    var filterInfo: SearchData.FilterInfo? = null
        private set
    private val extras = HashMap<String, Any>()

    private val appliedCountLiveData = MutableLiveData<Int>()
    private val appliedCount: MutableLiveData<Int> = appliedCountLiveData

    private val modalParamsLiveData = MutableLiveData<SearchData.CommonFilterModalParams?>()
    private val modalParams: MutableLiveData<SearchData.CommonFilterModalParams?> = modalParamsLiveData

    /**
     * Exposes the backing set rather than a copy.
     */
    val appliedKeySet: Set<String>
            get() = appliedKeys

    protected fun addAppliedKeys(appliedKeys: Set<String>) {
        this.appliedKeys.addAll(appliedKeys)
        applyKeys(appliedKeys)
    }

    open fun addAppliedKey(key: String, shouldTrack: Boolean) {
        appliedKeys.add(key)
        applyKeys(setOf(key))
        if(shouldTrack) {
            onFiltersChanged()
        }
    }

    /**
     * Overrides of this and removeKeys must keep the updateAppliedCount call, or the posted count
     * goes stale.
     */
    open fun applyKeys(appliedKeys : Set<String>) {
        this.appliedKeys.addAll(appliedKeys)
        updateAppliedCount()
    }


    open fun removeKeys(removedKeys: Set<String>) {
        appliedKeys.removeAll(removedKeys)
        updateAppliedCount()
    }

    protected fun removeAppliedKeys(removedKeys: Set<String>) {
        appliedKeys.removeAll(removedKeys)
        removeKeys(removedKeys)
    }

    open fun removeAppliedKey(key: String, shouldTrack: Boolean) {
        appliedKeys.remove(key)
        removeKeys(setOf(key))
        if(shouldTrack) {
            onFiltersChanged()
        }
    }

    private fun isSelectableItem(item: FilterObject.FilterItem): Boolean {
        // A key counts only when it is applied and its item is neither hidden nor applied by
        // default.
        return appliedKeys.contains(item.key) && !item.isHidden && !item.isDefaultApplied
    }

    private fun collectKeys(items: List<FilterObject.FilterItem>?, bag: MutableSet<String>) {
        // Items without a key are skipped.
        items?.filter { isSelectableItem(it) }
            ?.forEach { item -> bag.add(item.key ?: return@forEach) }
    }

    // Counts applied keys across rail, modal and v2 modal filters.
    private fun updateAppliedCount() {
        // A set, so a key that appears in several places counts once. Example: "veg" in both a
        // rail and a dialog container adds 1.
        val bag = HashSet<String>()
        // With no filterInfo the posted count is 0.
        filterInfo?.let { info ->
            collectKeys(info.railFilters, bag)
            collectKeys(info.secondaryRailFilters, bag)
            info.filterDialogObject?.filterContainerList?.forEach { container ->
                collectKeys(container.filterItemList, bag)
                container.sectionalFilterList?.forEach { container -> collectKeys(container.items, bag) }
            }

            info.v2ModalFilters?.modals?.forEach {
                it.filterSections?.forEach { section ->
                    collectKeys(section.data?.filterItemList,bag)
                }
            }

        }

        // postValue hands the value to the main thread; if several are posted before it runs,
        // observers see only the last.
        appliedCountLiveData.postValue(bag.size)
    }

    fun setModalParams(params: SearchData.CommonFilterModalParams?) {
        // setValue must be called on the main thread.
        modalParamsLiveData.value = params
    }

    open fun onFiltersChanged() {}
    open fun onItemClickAction(data: FilterObject.FilterItem) {}
}

/*
 * Keeps a filter sheet's sections as its state and exposes what the screen draws through LiveData.
 * loadFilters flattens the sections into rows of titles and pills. A pill tap does one of three
 * things: it toggles its FilterItem in place, opens a "show more" list for one section, or sends
 * an API call whose answer replaces every section. Each change posts a new FiltersViewState, whose
 * clear and top-right buttons come from comparing the applied keys with lastApplied. Only
 * onApplyClicked moves lastApplied forward.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.GsonBuilder
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.InteractionSource
import com.zomato.android.zcommons.filters.data.FilterObject.FilterButtonState
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ItemUpdate
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.SectionUpdateType
import com.zomato.android.zcommons.v2_filters.data.SectionsState
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersActionData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.UpdateDynamicFiltersActionData
import com.zomato.android.zcommons.v2_filters.data.V2FilterPillData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import java.lang.ref.WeakReference

/**
 * The v2 filter sheet's state: its sections' filters shown as pills, each selected or not. A tap
 * toggles a filter; a filter whose tap is an API call asks the server for the sheet's new sections
 * instead. Apply hands the applied and removed keys to the [filterChangeListener]; clear all
 * unselects every filter.
 */
open class FiltersViewModel(
    protected val initModel: V2FiltersBottomSheetInitModel,
    private val interactionSource: InteractionSource?,
    private val filterChangeListener: FilterChangeListener?,
    private val repository: V2FiltersRepositoryImpl,
) : ViewModel(), PillView.PillListener, TabSnippetListener {

    /**
     * Only replaceSections assigns this. Its FilterItems are the same objects the pills wrap, so
     * setting isSelected on a pill changes the state here directly.
     */
    protected var sections: List<FilterSection> = initModel.filterSections.orEmpty()
    /**
     * Property initializers run in order, and appliedKeys reads sections, so this must stay
     * declared after sections. Filters applied when the sheet opens count as already applied: open
     * with A applied, then pick B, and hasUnappliedChanges stays true until Apply.
     */
    private var lastApplied: Set<String> = appliedKeys()
    /**
     * Holds the section of the last toggled filter or of the first visible pill. It keeps its old
     * value when neither gives a section.
     */
    private var clickedSectionId: String? = null
    /**
     * Non-null only while a "show more" list is open; onShowMoreClosed treats it as the "is open"
     * flag and clears it.
     */
    private var showMoreModel: ShowMoreV2FiltersInitModel? = null
    private var backPressSectionId: String? = null

    /**
     * Each mutable holder sits behind a read-only getter below. All of them are written with
     * value, which LiveData only allows on the main thread.
     */
    private val headerLD = MutableLiveData<Header?>()
    private val itemsLD = MutableLiveData<List<RecyclerItemData>>()
    private val filterUpdateLD = MutableLiveData<ItemUpdate>()
    private val tabSectionLD = MutableLiveData<BaseTabSectionData?>()
    private val resetTabLD = MutableLiveData<BaseTabSectionData?>()
    private val showToastLD = MutableLiveData<String>()
    private val viewStateLD = MutableLiveData<FiltersViewState>()
    private val objectLD = MutableLiveData<Any?>()
    private val sectionsDiffLD = MutableLiveData<SectionsState?>()
    private val pillUpdateLD = MutableLiveData<Any?>()
    private val showMoreLD = MutableLiveData<ShowMoreV2FiltersInitModel?>()
    private val overlayLD = MutableLiveData<NitroOverlayData?>()
    private val scrollPositionLD = MutableLiveData<Int?>()
    private val showMoreItemsLD = MutableLiveData<List<UniversalRvData>?>()
    private val decorationsLD = MutableLiveData<ItemUpdate?>()
    private val clearSectionLD = MutableLiveData<BaseTabSectionData?>()
    private val sectionSelectionLD = MutableLiveData<BaseTabSectionData?>()
    /**
     * Gets the toggled FilterItem on each toggle, and null after clear all, when no single filter
     * changed.
     */
    private val itemUpdatesLD = MutableLiveData<Any?>()

    fun getHeaderLD(): LiveData<Header?> = headerLD
    fun getItemsLD(): LiveData<List<RecyclerItemData>> = itemsLD
    fun getFilterUpdateLD(): LiveData<ItemUpdate> = filterUpdateLD
    fun getTabSectionLD(): LiveData<BaseTabSectionData?> = tabSectionLD
    fun getResetTabLD(): LiveData<BaseTabSectionData?> = resetTabLD
    fun getShowToastLD(): LiveData<String> = showToastLD
    fun getViewStateLD(): LiveData<FiltersViewState> = viewStateLD
    fun getObjectLD(): LiveData<Any?> = objectLD
    fun getSectionsDiffLD(): LiveData<SectionsState?> = sectionsDiffLD
    fun getPillUpdateLD(): LiveData<Any?> = pillUpdateLD
    fun getShowMoreLD(): LiveData<ShowMoreV2FiltersInitModel?> = showMoreLD
    fun getOverlayLD(): LiveData<NitroOverlayData?> = overlayLD
    fun getScrollPositionLD(): LiveData<Int?> = scrollPositionLD
    fun itemsLiveData(): LiveData<List<UniversalRvData>?> = showMoreItemsLD
    fun decorationsLiveData(): LiveData<ItemUpdate?> = decorationsLD
    fun clearSectionLiveData(): LiveData<BaseTabSectionData?> = clearSectionLD
    fun sectionSelectionLiveData(): LiveData<BaseTabSectionData?> = sectionSelectionLD
    fun itemUpdatesLiveData(): LiveData<Any?> = itemUpdatesLD

    /**
     * The last section recorded by setApplied or onFirstVisiblePositionChanged; null until one of
     * them records a section.
     */
    fun getClickedSectionId(): String? = clickedSectionId

    /**
     * Null until a "show more" list has closed at least once.
     */
    fun getBackPressSectionId(): String? = backPressSectionId

    /** Shows the sheet's header, its sections, and scrolls to the section the sheet names. */
    fun loadFilters() {
        headerLD.value = initModel.header
        // Rows are rebuilt from the current sections, so calling this after an API refresh shows
        // the new sections, not the ones from the init model.
        itemsLD.value = buildItems()
        postViewState()
        if (initModel.shouldScrollToSection == true) {
            // Finds the first pill of the named section; title rows are not V2FilterPillData. For
            // rows [title, pillA(s1), title, pillB(s2)] and id s2, the position is 3. A section
            // with no visible pills gives -1, and no scroll happens.
            val position = itemsLD.value?.indexOfFirst { (it as? V2FilterPillData)?.sectionId == initModel.scrollToSectionId } ?: -1
            if (position >= 0) scrollPositionLD.value = position
        }
    }

    /** Whether a shown row's [item] is the filter that [update] changed. */
    fun shouldUpdateItem(item: UniversalRvData, update: Any): Boolean =
        item is V2FilterPillData && update is FilterItem && item.item.key == update.key

    fun onApplyClicked() {
        val applied = appliedKeys()
        // Removed keys are those applied at the last apply but not now. For example, last {a,b}
        // and now {b,c} send applied {b,c} and removed {a}. The map argument is always empty here.
        filterChangeListener?.onFiltersApplied(applied, lastApplied - applied, emptyMap(), initModel.commonFilterModalParams)
        // This must come after the listener call, because the removed keys are worked out from the
        // old value.
        lastApplied = applied
        postViewState()
    }

    /** Whether the filters picked differ from those last applied (or given when the sheet opened). */
    fun hasUnappliedChanges(): Boolean = appliedKeys() != lastApplied

    /** An action of the sheet's buttons or of a sheet it opened goes to the host's click handler. */
    fun onActionItemClicked(action: ActionItemData, fromSheetButton: Boolean) {
        // fromSheetButton is not read. With no interaction source, the action is dropped.
        interactionSource?.handleClickAction(action)
    }

    fun onClearAllClicked() {
        // allFilters does not skip isHidden filters, so hidden filters are unselected too.
        allFilters().forEach { it.isApplied = false }
        // Every row of the observing adapter is redrawn, since no single item changed.
        filterUpdateLD.value = ItemUpdate { it.notifyItemRangeChanged(0, it.itemCount) }
        itemUpdatesLD.value = null
        postViewState()
    }

    /** Opens the "show more" list of all of a section's filters. */
    private fun showMore(data: ShowMoreV2FiltersActionData) {
        val section = sections.firstOrNull { it.id == data.id }
        // Items and config fall back to the section matched by id. With no match, the list gets no
        // items and only the action's own config.
        val model = ShowMoreV2FiltersInitModel(data.id, data.header, data.bgColor, section?.data?.filterItemList, section?.data, data.config ?: section?.config)
        // Kept so that onShowMoreClosed knows which section to restore, and so the view state can
        // show its header.
        showMoreModel = model
        showMoreLD.value = model
    }

    /** The "show more" list, now shown, shows the filters of [model], and the sheet its header. */
    fun bind(model: ShowMoreV2FiltersInitModel?) {
        // Pills are built from the model's whole filter list, hidden ones included, and each is
        // tagged with the model's id as its section.
        showMoreItemsLD.value = model?.filterItemList.orEmpty().map { V2FilterPillData(it, model?.id) }
        postViewState()
    }

    /** The "show more" list closed: the main list shows its filters' new state. */
    fun release() {
        // A second close finds no model and returns without posting anything.
        onShowMoreClosed()
    }

    fun onShowMoreClosed() {
        val sectionId = showMoreModel?.id ?: return
        backPressSectionId = sectionId
        showMoreModel = null
        showMoreLD.value = null
        val current = sectionItems()
        // The closed section's pills go in as current and every section's pills as previous.
        // Closing s2 of {s1, s2} gives current {s2} and previous {s1, s2}. Both are built now, so
        // they reflect the picks made in the list.
        sectionsDiffLD.value = SectionsState(SectionUpdateType.ON_BACK_PRESS.value, current.filterKeys { it == sectionId }, current)
        postViewState()
    }

    fun onFirstVisiblePositionChanged(position: Int) {
        // Rows that are not pills, such as section titles, keep the previous section id.
        clickedSectionId = (itemsLD.value?.getOrNull(position) as? V2FilterPillData)?.sectionId ?: clickedSectionId
    }

    // The sheet builds no tab rows, so no tab is selected or reset.
    fun onTabSectionSelected(sectionId: String?, position: Int?, maxItems: Int?) {}

    fun onTabSectionReset(sectionId: String?, position: Int?, maxItems: Int?) {}

    fun selectSection(tabId: String?, position: Int?) {}

    fun clearSection(tabId: String?) {}

    /** A filter's tap: an API call asks for new sections, a "show more" opens its section's list, else it is selected. */
    override fun onItemSelected(item: FilterItem) {
        val action = item.clickAction
        when (action?.actionType) {
            // A payload may come as the typed object or as parsed JSON, and asData reads both. A
            // payload it can't read makes the tap do nothing: no call, no list, no selection.
            ACTION_API_CALL -> action.payload.asData<ApiCallActionData>()?.let { fetchFilters(it, item) }
            ACTION_SHOW_MORE -> action.payload.asData<ShowMoreV2FiltersActionData>()?.let { showMore(it) }
            else -> setApplied(item, true)
        }
    }

    /**
     * Removing a filter never starts a call or opens a list, whatever the filter's click action
     * is.
     */
    override fun onItemRemoved(item: FilterItem) = setApplied(item, false)

    override fun onActionClicked(actionItemData: ActionItemData, item: FilterItem) {
        // Only the action goes to the host's click handler; the filter item is not used.
        interactionSource?.handleClickAction(actionItemData)
    }

    /**
     * This sheet accepts these pill callbacks and does nothing with them.
     */
    override fun onItemTracked(item: FilterItem) {}

    override fun onLinkClicked(modalKey: String?, trackable: Trackable?) {}

    override fun onGuidedTourRequested(pillButtonReference: WeakReference<View>, guidedTourData: GuidedTourData?) {}

    override fun onRailActionClicked(actionData: FilterButtonState?, clickActionData: ActionItemData?) {}

    override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) {}

    override fun onCleared() {
        // Cancels the repository's pending request once the owner is finished with this model.
        repository.cancelRequest()
    }

    private fun setApplied(item: FilterItem, applied: Boolean) {
        item.isApplied = applied
        // The lookup uses the list's contains, which relies on FilterItem's equals. An item found
        // in no section leaves the previous id.
        clickedSectionId = sections.firstOrNull { it.data?.filterItemList?.contains(item) == true }?.id ?: clickedSectionId
        objectLD.value = item
        pillUpdateLD.value = item
        itemUpdatesLD.value = item
        postViewState()
    }

    /** Asks the server for the sheet's sections after a tap on [item]; its answer replaces them. */
    private fun fetchFilters(api: ApiCallActionData, item: FilterItem) {
        // The loading state stays until onSuccess or onFailure posts a plain state.
        postViewState(isLoading = true)
        // Postback params fall back to the modal's common params and then to an empty string.
        // Applied keys leave out the tapped filter, because this path does not set isApplied on
        // it.
        val body = hashMapOf<String, Any>(
            "postback_params" to (api.postParams ?: initModel.commonFilterModalParams?.postBackParams ?: ""),
            "filter_key" to (item.key ?: ""),
            "applied_filter_keys" to appliedKeys().toList(),
        )
        repository.fetchDynamicDishFilters(api.url, body, object : NetworkCallback<APICallMultiActionResponse> {
            override fun onSuccess(response: APICallMultiActionResponse) {
                // A missing or unreadable payload leaves the sections as they are.
                val update = response.successAction?.payload.asData<UpdateDynamicFiltersActionData>()
                val modals = update?.filterInfo?.v2ModalFilters?.modals
                // Prefers the modal whose key matches this sheet's key, else takes the first one
                // returned.
                val modal = modals?.firstOrNull { it.v2ModalKey == initModel.v2ModalKey } ?: modals?.firstOrNull()
                // A null list keeps the current sections; an empty list clears them.
                modal?.filterSections?.let { replaceSections(it) }
                postViewState()
            }

            override fun onFailure(t: Throwable?) {
                // Loading is cleared before the generic retry message is posted; the sections do
                // not change.
                postViewState()
                showToastLD.value = ResourceUtils.getString(R.string.something_went_wrong_please_try_again)
            }
        })
    }

    private fun replaceSections(newSections: List<FilterSection>) {
        // The old FilterItems are dropped, but lastApplied keeps the old keys. Any of those keys
        // missing from the new sections counts as removed at the next apply.
        sections = newSections
        itemsLD.value = buildItems()
    }

    private fun postViewState(isLoading: Boolean = false) {
        // Built entirely from the current fields, so every call gives a complete state. For
        // example, with nothing picked, clear is off. The apply flags always keep their defaults
        // here.
        viewStateLD.value =
            FiltersViewState(
                header = initModel.header,
                showMoreHeader = showMoreModel?.header,
                isClearEnabled = allFilters().any { it.isApplied },
                applyButtonText = initModel.actionButton?.text,
                isLoading = isLoading,
                isTopRightButtonEnabled = hasUnappliedChanges(),
            )
    }

    /**
     * The base sheet lists each section's title and then its pills; V3FiltersViewModel overrides
     * this to add the side panel and section markers.
     */
    protected open fun buildItems(): List<RecyclerItemData> = sections.flatMap { sectionRows(it) }

    /** A section's rows: its title and its filters. */
    protected fun sectionRows(section: FilterSection): List<RecyclerItemData> =
        listOfNotNull(section.data?.title?.let { ZTextData.create(15, it) }) + sectionFilters(section)

    /**
     * Hidden filters get no pill, but their applied state still counts in allFilters and
     * appliedKeys.
     */
    private fun sectionFilters(section: FilterSection): List<RecyclerItemData> =
        section.data?.filterItemList.orEmpty().filterNot { it.isHidden }.map { V2FilterPillData(it, section.id) }

    /**
     * When two sections share an id, only the later one's pills are kept; a null id is a valid
     * key.
     */
    private fun sectionItems(): Map<String?, List<RecyclerItemData>> = sections.associate { it.id to sectionFilters(it) }

    private fun allFilters(): List<FilterItem> = sections.flatMap { it.data?.filterItemList.orEmpty() }

    /**
     * Filters with no key are skipped, so they never count as applied, removed or unapplied
     * changes.
     */
    private fun appliedKeys(): Set<String> = allFilters().filter { it.isApplied }.mapNotNull { it.key }.toSet()

    /**
     * A payload that is already a T is used as it is. Anything else goes through a JSON tree and
     * back into T, and a failure gives null instead of an exception.
     */
    private inline fun <reified T> Any?.asData(): T? =
        this as? T ?: this?.let { runCatching { gson.fromJson(gson.toJsonTree(it), T::class.java) }.getOrNull() }

    private companion object {
        /**
         * onItemSelected branches on these action types; any other action type selects the filter.
         */
        const val ACTION_API_CALL = "api_call_on_tap"
        const val ACTION_SHOW_MORE = "show_more_v2_filters"
        // The filter models mark their JSON fields with @Expose; their other fields (drawables, flags) are not JSON.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    }
}

object FiltersViewModelFactory {
    /** The sheet's view model, kept by [owner] across configuration changes. */
    fun create(
        owner: ViewModelStoreOwner,
        initModel: V2FiltersBottomSheetInitModel,
        interactionSource: InteractionSource?,
        filterChangeListener: FilterChangeListener?,
        repository: V2FiltersRepositoryImpl,
    ): FiltersViewModel =
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                // The cast holds because create always builds a FiltersViewModel, the class passed
                // to get. A model already in the owner's store is returned without calling create,
                // so it keeps its first constructor arguments.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FiltersViewModel(initModel, interactionSource, filterChangeListener, repository) as T
            },
        ).get(FiltersViewModel::class.java)
}

/*
 * Fragment that shows filter snippets in a grid RecyclerView driven by a FiltersViewModel handed
 * in through setViewModel before its view is built. newInstance stores the init model in the
 * arguments, onCreate reads it back, and onViewCreated creates the adapter, subscribes to five
 * view model streams on the view lifecycle, then binds the init model. Items, decorations, item
 * updates and section events flow back through those streams into the handlers below. On view
 * destruction the observers are removed and the view model is released unless
 * setShouldNotifyOnDismiss(false) was called.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.AnimRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.utils.AdapterUpdater
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.decorations.ItemSpacingDecoration
import com.zomato.android.zcommons.v2_filters.view.ZFilterContainerWrapperVR
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModel
import com.zomato.kits.zcommonscore.base.views.fragments.BaseFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterUpdateUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.ViewUtils2Snippets
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer

/**
 * Open so ShowMoreV3FiltersFragment can swap the layout and add touch handling while reusing this
 * setup.
 */
@Suppress("TooManyFunctions")
open class ShowMoreV2FiltersFragment : BaseFragment() {

    /**
     * Set only through setViewModel and not saved in any bundle, so a recreated fragment has none
     * until it is set again.
     */
    private var viewModel: FiltersViewModel? = null
    private var initModel: ShowMoreV2FiltersInitModel? = null

    private var adapter: AdapterViewTypes? = null
    private var recyclerView: RecyclerView? = null
    private var shouldNotifyOnDismiss = true

    /* ---------------- Lifecycle ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init model comes from the arguments set by newInstance, which a recreated
        // fragment keeps; saved state is read only without them.
        initModel =
            (arguments ?: savedInstanceState)
                ?.getSerializable(ARG_INIT_MODEL)
                // A missing or differently typed entry leaves initModel null, which is passed on
                // to bind as is.
                as? ShowMoreV2FiltersInitModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(
            LayoutRes.fragment_show_more_v2_filters,
            container,
            false,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        recyclerView = view.findViewById(IdRes.recycler_view)
        // Without a view model the method stops here, leaving the list with no adapter or layout
        // manager; buildRenderers later dereferences it with !!, so this guard must stay before
        // setup.
        val vm = viewModel ?: return

        setupRecyclerView()
        observeViewModel()

        // Binding comes last so the adapter and observers already exist when the view model starts
        // publishing.
        vm.bind(initModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    /* ---------------- Setup ---------------- */

    private fun setupRecyclerView() {
        // A fresh adapter per view; the spacing decoration and the layout manager below both read
        // this field.
        adapter =
            AdapterViewTypes(
                buildRenderers(),
            )

        recyclerView?.apply {
            layoutManager = createLayoutManager()

            addItemDecoration(
                DecorationWrapper(
                    ItemSpacingDecoration(adapter = this@ShowMoreV2FiltersFragment.adapter),
                ),
            )

            this.adapter = this@ShowMoreV2FiltersFragment.adapter
        }

        // Runs after recyclerView is assigned in onViewCreated, since setContentVisible does
        // nothing while it is null.
        setContentVisible(true)

        recyclerView?.let { rv ->
            val controller =
                AnimationUtils.loadLayoutAnimation(
                    context,
                    AnimRes.filters_layout_animation,
                )
            // Overrides the duration from the animation resource to 450 ms before the controller
            // is attached.
            controller.animation.duration = 450L
            rv.layoutAnimation = controller
        }

        applyBackgroundColor(initModel?.bgColor)
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager =
        SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemProvider =
                object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    // Hands the layout manager the adapter's item at each position it asks about.
                    override fun getItemAtPosition(position: Int): Any? = adapter?.getItem(position) as UniversalRvData?
                },
        )

    /* ---------------- ViewModel Wiring ---------------- */

    private fun observeViewModel() {
        val vm = viewModel ?: return
        // Each observer is tied to viewLifecycleOwner and ignores null values.
        vm.itemsLiveData()?.observe(viewLifecycleOwner) { items ->
            items?.let(::submitItems)
        }
        vm.decorationsLiveData()?.observe(viewLifecycleOwner) { decorations ->
            decorations?.let(::applyDecorations)
        }
        vm.clearSectionLiveData()?.observe(viewLifecycleOwner) { section ->
            section?.let(::clearSectionSelection)
        }
        vm.sectionSelectionLiveData()?.observe(viewLifecycleOwner) { sectionData ->
            sectionData?.let(::updateSectionSelection)
        }
        vm.itemUpdatesLiveData()?.observe(viewLifecycleOwner) { updates ->
            updates?.let(::updateItems)
        }
    }

    private fun removeObservers() {
        val vm = viewModel ?: return

        // Clears the same five streams subscribed in observeViewModel.
        vm.itemsLiveData()?.removeObservers(viewLifecycleOwner)
        vm.decorationsLiveData()?.removeObservers(viewLifecycleOwner)
        vm.clearSectionLiveData()?.removeObservers(viewLifecycleOwner)
        vm.sectionSelectionLiveData()?.removeObservers(viewLifecycleOwner)
        vm.itemUpdatesLiveData()?.removeObservers(viewLifecycleOwner)

        // Popped without notice (when the sheet shows its overlay), the view model is not told.
        if (shouldNotifyOnDismiss) vm.release()
    }

    /* ---------------- Data Handlers ---------------- */

    private fun submitItems(items: List<UniversalRvData>) {
        adapter?.setItems(items)
    }

    private fun applyDecorations(decorations: AdapterUpdater) {
        val adapter = adapter ?: return
        val rv = recyclerView ?: return
        // RecyclerView rejects adapter changes made during a layout pass; this update is dropped
        // rather than retried.
        if (rv.isComputingLayout) return
        decorations.applyTo(adapter)
    }

    private fun updateItems(updates: Any) {
        val vm = viewModel ?: return
        val rv = recyclerView ?: return
        if (rv.isComputingLayout) return

        // The view model's shouldUpdateItem is passed along with the update for AdapterUpdateUtils
        // to consult; a null adapter ends the call.
        AdapterUpdateUtils.updateItem(
            adapter ?: return,
            updates,
            vm::shouldUpdateItem,
        )
    }

    private fun updateSectionSelection(section: BaseTabSectionData) {
        // Section events from the view model are routed straight back into it as a selectSection
        // call with the tab id and position.
        viewModel?.selectSection(
            section.tabId,
            section.position,
        )
    }

    private fun clearSectionSelection(section: BaseTabSectionData) {
        // Clears selection for the section's tab only; position is not used.
        viewModel?.clearSection(section.tabId)
    }

    private fun applyBackgroundColor(bgColor: ColorData?) {
        val rv = recyclerView ?: return
        // Resolves bgColor against the context; if the context is gone or resolveColor returns
        // null, the secondary background token is used instead.
        rv.setBackgroundColor(
            context?.let { ViewUtils2.resolveColor(it, bgColor) }
                ?: ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_SECONDARY,
                ),
        )
    }

    /* ---------------- Rendering ---------------- */

    fun buildRenderers(): ArrayList<Any> =
        ViewUtils2Snippets.getRendererList(
            viewModel!!,
            mutableListOf(
                EmptySnippetVR(),
                TabSnippetViewRenderer(
                    viewModel,
                ),
                PillRenderer(viewModel),
                ZFilterContainerWrapperVR(),
            ),
        )

    /* ---------------- Public API ---------------- */

    fun setShouldNotifyOnDismiss(notify: Boolean) {
        // Pass false before the view is destroyed to skip release in removeObservers.
        shouldNotifyOnDismiss = notify
    }

    fun setViewModel(viewModel: FiltersViewModel?) {
        this.viewModel = viewModel
    }

    fun setContentVisible(visible: Boolean?) {
        val rv = recyclerView ?: return
        rv.visibility =
            if (visible == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    companion object ShowMoreV2FiltersFactory {

        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private const val ARG_INIT_MODEL = "init_model"

        fun newInstance(initModel: ShowMoreV2FiltersInitModel?): ShowMoreV2FiltersFragment =
            ShowMoreV2FiltersFragment().apply {
                arguments =
                    Bundle().apply {
                        // initModel may be null; a null entry reads back as null in onCreate.
                        putSerializable(ARG_INIT_MODEL, initModel)
                    }
            }
    }
}

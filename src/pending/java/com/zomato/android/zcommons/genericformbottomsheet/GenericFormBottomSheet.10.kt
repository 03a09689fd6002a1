package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.popups.AlertPopupUtils
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.LiveEvent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationProvider
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.utils.FormSnippetsBuilder
import com.zomato.ui.lib.utils.LayoutAnimationHelper

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    companion object Factory {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val args = Bundle()
            // The key "init_model" must match the one read in getInteractionListener. The same
            // bundle is both registered under the tag and set as the arguments.
            args.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.registerArgs(
                tag = commonsKitTag,
                bundle = args)
            fragment.arguments = args

            return fragment
        }
    }

    protected lateinit var recyclerView: RecyclerView

    protected var adapter: AdapterViewTypes? = null

    protected lateinit var contentContainer: FrameLayout
    protected lateinit var footerContainer: FrameLayout
    protected lateinit var primaryButton: ZButton
    protected lateinit var secondaryButton: ZButton

    protected lateinit var rightBottomButton: View

    private var headerContainer: FrameLayout? = null

    private val events: LiveEvent<Event> = LiveEvent()

    private var backgroundColor: Int = 0

    private var viewModel: GenericFormViewModel? = null
    protected lateinit var bottomLayout2: LinearLayout

    protected lateinit var separator: NitroZSeparator

    protected lateinit var bottomContainer: LinearLayout

    protected lateinit var pageLoaderContainer: FrameLayout

    private var bottomSheetData: GenericFormBottomSheetData? = null

    /**
     * Handles animations manager
     */
    private val animController: CommonsBaseAnimControllerImpl = CommonsBaseAnimControllerImpl()

    protected open val isDraggable: Boolean = false

    /**
     * Subclasses override this to react to form events; by default they are dropped.
     */
    open fun onGenericEvent(
        type: Int,
        key: String?,
        subKey: Int,
        index: Int,
        interaction: String?,
    ) = Unit

    override fun getInteractionListener(): CommonsFragmentCallbacks? {
        // bottomSheetData is assigned only here. applyBackgroundColor reads pageSpacingConfig from
        // it, so before this runs that check sees null and falls into the default rounded-card
        // branch.
        bottomSheetData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData

        // A sheet needs either inline form data or an API url to have anything to show. With
        // neither, it closes itself, and the current viewModel is returned, which is still null
        // unless an earlier call created one.
        if (bottomSheetData?.formData == null && bottomSheetData?.apiData?.url == null) {
            handleNoData()
            return viewModel
        }

        val viewModelFactory = createSnippetInteraction(BottomSheetInteractionListener(
            formEventHandler = this,
            commonsKitTag = commonsTag,
            context = requireActivity()),
            object : TabSnippetListener {
                override fun onTabSnippetItemClicked(
                    baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?, index: Int?
                ) {
                    // Animation runs only for collapsible sheets whose tab snippet is visible and
                    // that already have a selected tab. Otherwise the list updates without a
                    // layout animation.
                    if (canCollapse) {
                        tabSnippet?.takeIf { it.visibility == View.VISIBLE }?.let {
                            if (getFormViewModel()?.getSelectedTabPosition() != null) {
                                // Direction is true when the clicked tab lies after the currently
                                // selected one. A null index counts as 0, so selected 1 and
                                // clicked 3 gives true, while selected 2 and clicked null gives
                                // false.
                                recyclerView.layoutAnimation =
                                    LayoutAnimationHelper(null).getLayoutAnimation(
                                        (getFormViewModel()?.getSelectedTabPosition() ?: 0) < (index ?: 0)
                                    )
                                recyclerView.startLayoutAnimation()
                            }
                        }
                    }
                }
            }
        )

        // ViewModelProvider keeps one instance per fragment owner, so the factory is used only on
        // first creation. Later calls return that same instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GenericFormViewModelImpl::class.java)
        return viewModel
    }

    open fun getEventChannel(): LiveEvent<Event> {
        return events
    }

    open fun buildSnippets(vm: GenericFormViewModel): ArrayList<Any> = FormSnippetsBuilder.getSnippets(vm, formSnippets(vm))

    /**
     * Delegates item animations to the anim controller.
     */
    override suspend fun onRecyclerUpdate(
        recyclerView: RecyclerView?,
        adapter: AdapterViewTypes?,
        itemView: View?,
        positionOfHeader: ((View) -> Int)?,
        alphaOfView: ((View) -> Float)?,
        onLastAnimatedItemIndexChanged: ((Int) -> Unit)?,
        onLastVisibleItemIndexChanged: ((Boolean) -> Unit)?
    ) = animController.animateVisibleItems(
        recyclerView,
        adapter,
        itemView,
        positionOfHeader,
        alphaOfView,
        onLastAnimatedItemIndexChanged,
        onLastVisibleItemIndexChanged
    )

    /**
     * Keyboard and selections are reset even when the activity is invalid. Only the dismiss is
     * skipped then.
     */
    protected open fun handleNoData() {
        hideKeyboard()
        resetSelections()
        if (!ListUtils2.isActivityInvalid(activity)) {
            dismiss()
        }
    }

    open fun applyBackgroundColor(colorData: ColorData?) {
        val radius = ResourceUtils.getDimension(DimenRes.sheetCornerRadius)
        val topRadius = ResourceUtils.getDimension(DimenRes.sheetTopCornerRadius)

        if (colorData == null) {
            // Spacing config values are in dp and converted to pixels. Any side left out becomes
            // 0, so a config with only margin.left = 16 gives dpToPx(16) on the left and 0
            // elsewhere.
            if (bottomSheetData?.pageSpacingConfig != null) {
                headerContainer?.clipChildren = true
                headerContainer?.clipToPadding = true
                headerContainer?.let { container ->
                    ViewUtils2.setMargins(
                        container,
                        bottomSheetData?.pageSpacingConfig?.margin?.left?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.margin?.top?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.margin?.right?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.margin?.bottom?.let { ViewUtils2.dpToPx(it) } ?: 0
                    )
                }
                headerContainer?.let { container ->
                    ViewUtils2.setPaddings(
                        container,
                        bottomSheetData?.pageSpacingConfig?.padding?.left?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.padding?.top?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.padding?.right?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.padding?.bottom?.let { ViewUtils2.dpToPx(it) } ?: 0
                    )
                }
                // Bottom container padding is cleared so only the configured header spacing
                // applies.
                bottomContainer.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            } else {
                headerContainer?.clipChildren = true
                headerContainer?.clipToPadding = true
                // The default card rounds all four corners with the same radius. Its stroke color
                // equals the fill, so no border shows.
                ViewUtils2.setRoundedBackgroundWithStroke(
                    bottomContainer,
                    ResourceUtils.getColor(
                        context,
                        ColorRes.sheetBackgroundColor
                    ),
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    ),
                    ResourceUtils.getColor(
                        context,
                        ColorRes.sheetBackgroundColor
                    ),
                    ResourceUtils.getDimensionPixelOffset(DimenRes.sheetCornerRadius)
                )

                headerContainer?.let {
                    ViewUtils2.setMarginsRes(
                        it,
                        DimenRes.sheetCornerRadius,
                        DimenRes.sheetCornerRadius,
                        DimenRes.sheetCornerRadius,
                        DimenRes.sheetBottomSpacing
                    )
                }

                headerContainer?.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        } else {
            // A custom color lets children draw outside the header bounds. Top corners use the top
            // radius and bottom corners the regular radius; the cornerRadii array takes x/y pairs
            // for top-left, top-right, bottom-right, bottom-left.
            headerContainer?.clipChildren = false
            headerContainer?.clipToPadding = false
            ViewUtils2.setRoundedBackgroundWithStroke(
                bottomContainer,
                context?.let {
                    // With no context, the backgroundColor field is used, which starts at 0.
                    ViewUtils2.getColorFromData(it, colorData)
                } ?: backgroundColor,
                floatArrayOf(
                    topRadius,
                    topRadius,
                    topRadius,
                    topRadius,
                    radius,
                    radius,
                    radius,
                    radius
                ),
                ResourceUtils.getColor(
                    context,
                    ColorRes.sheetStrokeColor
                ),
                ResourceUtils.getDimensionPixelOffset(DimenRes.sheetStrokeWidth)
            )

            headerContainer?.let {
                ViewUtils2.setMarginsRes(
                    it,
                    DimenRes.sheetCornerRadius,
                    DimenRes.sheetCornerRadius,
                    DimenRes.sheetCornerRadius,
                    DimenRes.sheetCornerRadius
                )
            }

            // In this branch the bottom spacing is inner padding. In the default branch it is the
            // bottom margin instead.
            headerContainer?.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelOffset(DimenRes.sheetBottomSpacing)
            )
        }
    }

    protected open fun setupBottomSheetBehavior(rootView: View, peekHeight: Int) {
        (rootView.parent as View).let { parent ->
            BottomSheetBehavior.from(parent).apply {
                B0(peekHeight)

                // Every sheet gets B0 with peekHeight. Only the "fixed" type also gets the extra
                // calls and is forced to STATE_EXPANDED.
                if (getSheetType() == "fixed") {
                    D0(peekHeight)
                    H0(BottomSheetBehavior.STATE_EXPANDED)
                    G0(true)
                }
            }
        }
    }

    /**
     * Identity by default; subclasses may rewrite or drop an action by returning another item or
     * null.
     */
    open fun processActionItem(actionItemData: ActionItemData?): ActionItemData? {
        return actionItemData
    }

    interface ActionListener {
        fun onActionItemClick(actionItemData: ActionItemData) {}

        fun onSheetClosed() {}

        /**
         * Defaults are no-ops, so implementers override only what they need. A null result means
         * no sticky snippet.
         */
        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? {
            return null
        }
    }

    open fun showAlertPopup(actionItemData: ActionItemData) {
        (actionItemData.payload as? AlertData)?.let {
            AlertPopupUtils.showAlert(
                tag = commonsTag,
                context = context,
                parentClass = activity,
                alertData = it
            )
        }
    }

    /**
     * The adapter is read when this is called. If the adapter has not been set yet, the provider
     * gets null.
     */
    open fun createSpacingHelper(): SpacingConfigurationProvider {
        return BaseSpacingConfigurationProvider(
            adapter = adapter
        )
    }

    open fun getInitialSnippets(): List<Any>? {
        return ZCommonsInit.getCommunicator().getDefaultSnippets(
            object : SnippetListTypeToken() {}
        )
    }
}

package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.init.AtomicUiResources
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.SnippetItemsAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.snippets.loaderVR.LoaderData2
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererPayloads

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), AeroBarClickListener {

    /**
     * Every method has a default, so implementers override only what they need;
     * getStickySnippetResult yields null unless overridden.
     */
    interface ActionListener {
        fun onSheetClosed() {}
        fun onActionItemClick(item: ActionItemData) {}
        fun getStickySnippetResult(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? = null
    }

    /**
     * Starts null, so the first non-null height mode always triggers sheet behaviour setup in
     * onItemsLoaded.
     */
    private var lastHeightMode: String? = null

    private lateinit var titleSubtitleContainer: LinearLayout

    private var crossButton: ZIconFontTextView? = null

    private var progressView: ZProgressView? = null

    private var headerContainer: FrameLayout? = null

    private lateinit var subtitle: ZTextView

    private lateinit var title: ZTextView

    private lateinit var backButton: ZIconFontTextView

    private var actionButton: ZButton? = null

    protected lateinit var contentView: View

    protected lateinit var loadingView: View

    protected lateinit var bottomContainer: LinearLayout

    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    private var contactName: String = ""

    private var bottomProgressView: ZProgressView? = null

    private var contactNumber: String = ""

    private var bottomSheetData: GenericFormBottomSheetData? = null

    private var adapter: SnippetItemsAdapter? = null

    private var viewModel: GenericFormViewModel? = null

    private var locationProvider: LocationProvider? = null

    private val peekHeight: Int = 0

    private val animController = CommonsBaseAnimControllerImpl()

    private var lifecycleObserver = ZLifecycleObserver()

    private var backgroundColor: Int = 0

    private val dismissOnTouch: Boolean = false

    /**
     * backgroundColor stays 0 until assigned, which as an ARGB int is fully transparent.
     */
    private fun applyBackgroundColor() {
        getSeparator().visibility = View.VISIBLE
        getHeader().setBackgroundColor(backgroundColor)
        bottomContainer.setBackgroundColor(backgroundColor)
    }

companion object{

    /**
     * The form data must be Serializable because it travels in the arguments bundle under
     * "init_model".
     */
    fun newInstance(genericFormBottomSheetData: GenericFormBottomSheetData, commonsKitTag: String): GenericFormBottomSheet {
        val dialog = GenericFormBottomSheet()
        val args = Bundle().also {
            it.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.putCommonsKitTag(commonsKitTag, it)
        }
        dialog.arguments = args
        return dialog
    }

    // Each notify helper only touches the adapter while the sheet is attached to a live activity
    // and the list is not in the middle of a layout pass.
    private fun notifyUpdateSnippet(sheet: GenericFormBottomSheet?, position: Int, data: UpdateSnippetActionData) {
        if (sheet != null) {
            val fragment = if (sheet.isAdded) sheet else null
            val activity = fragment?.activity
            // RecyclerView throws IllegalStateException if notified while computing a layout, so
            // the update is skipped rather than deferred.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !sheet.getRecyclerView().isComputingLayout
            ) {
                sheet.getAdapter()?.notifyItemChanged(
                    position,
                    ViewRendererPayloads.Payload.UpdateSnippetPayload(data, false)
                )
            }
        }
    }

    private fun notifySnippetChanged(sheet: GenericFormBottomSheet?, position: Int, data: UpdateSnippetActionData) {
        if (sheet != null) {
            val fragment = if (sheet.isAdded) sheet else null
            val activity = fragment?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !sheet.getRecyclerView().isComputingLayout
            ) {
                // Unlike notifyUpdateSnippet, the raw data object is the payload, so the renderer
                // must handle UpdateSnippetActionData directly.
                sheet.getAdapter()?.notifyItemChanged(position, data)
            }
        }
    }

    private fun notifyToggleErrorState(sheet: GenericFormBottomSheet?, position: Int, state: ToggleFormFieldType2ErrorState?) {
        if (sheet != null) {
            val fragment = if (sheet.isAdded) sheet else null
            val activity = fragment?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                !sheet.getRecyclerView().isComputingLayout
            ) {
                sheet.getAdapter()?.notifyItemChanged(
                    position,
                    ViewRendererPayloads.Payload.ToggleErrorPayload(state?.showError, state?.errorText)
                )
            }
        }
    }

    private fun toggleLoaderItem(sheet: GenericFormBottomSheet, isLoading: Boolean?) {
        val items = sheet.adapter?.items
        // Computed before any insertion and used only when removing; indexOfFirst returns -1 when
        // no loader exists.
        val loaderIndex = items?.indexOfFirst { it is LoaderData2 }
        if (isLoading == true) {
            // The loader always goes at the end; an adapter with no items inserts at position 0.
            sheet.adapter?.addItem(
                LoaderData2(AtomicUiResources.getDimensionPixelSize(R.dimen.loader_height)),
                sheet.adapter?.items?.size ?: 0
            )
        } else {
            // Only the first loader is removed, and a -1 index removes nothing.
            if (loaderIndex != null && loaderIndex >= 0) {
                sheet.adapter?.removeItem(loaderIndex)
            }
        }
    }

    // Drops every item from the given position onwards and inserts the new items there.
    private fun replaceItemsFrom(sheet: GenericFormBottomSheet, pair: Pair<Int, List<RecyclerItemData>>) {
        // Removes size minus start items; with 10 items and start 4, items 4 to 9 go and the new
        // list begins at 4.
        sheet.adapter?.removeItems(pair.first, (sheet.adapter?.items?.size ?: 0) - pair.first)
        sheet.adapter?.addItems(pair.second, pair.first)
        // A full refresh follows the partial edits, so every visible row rebinds.
        sheet.adapter?.notifyDataSetChanged()
    }

    private fun bindHeader(sheet: GenericFormBottomSheet, header: GenericFormBottomSheetData.Header?) {
        // A null header hides the view but still binds it, so the title falls back to the
        // placeholder string.
        sheet.getHeader().visibility = if (header == null) View.GONE else View.VISIBLE
        val gravity = ViewUtils2.getTextGravity(header?.title?.alignment)
        val layoutParams = sheet.titleSubtitleContainer.layoutParams
        // The cast assumes the container sits in a ConstraintLayout; centred text gets bias 0.5,
        // any other gravity is pinned to the start.
        if (gravity == Gravity.CENTER) {
            (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.5f
        } else {
            (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.0f
        }
        ViewUtils2.applyTextGravity(sheet.title, gravity)
        // Reassigning the params makes the bias change take effect.
        sheet.titleSubtitleContainer.layoutParams = layoutParams
        sheet.title.gravity = gravity
        ViewUtils2.setTextData(
            sheet.title,
            FormattedTextData.create(26, header?.title, ResourceUtils.getString(R.string.header_title_placeholder))
        )
        sheet.subtitle.gravity = ViewUtils2.getTextGravity(header?.subtitle?.alignment)
        ViewUtils2.setTextData(
            sheet.subtitle,
            FormattedTextData.create(13, header?.subtitle, textColorRes = R.color.subtitle_text_color)
        )
        val button = header?.button
        if (button != null) {
            sheet.actionButton?.setButtonData(button)
            sheet.actionButton?.visibility = View.VISIBLE
        } else {
            sheet.actionButton?.visibility = View.GONE
        }
        ViewUtils2.setIconData(sheet.backButton, IconTextData.from(header?.backIcon))
        // A backIcon size is converted with toPx; both branches give pixels, hence
        // COMPLEX_UNIT_PX.
        sheet.backButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            header?.backIcon?.size?.let { ViewUtils2.toPx(it).toFloat() }
                ?: ResourceUtils.getDimension(R.dimen.back_icon_size)
        )
        val context = sheet.context
        // The header's own colour wins over the sheet-level bgColor; with no context the default
        // header colour is used and the shadow shows.
        val headerBgColor = if (context != null) {
            ViewUtils2.getColor(context, header?.bgColor ?: sheet.bottomSheetData?.bgColor)
        } else {
            null
        }
        sheet.getHeader().setBackgroundColor(
            headerBgColor ?: ResourceUtils.getColor(sheet.context, R.color.header_background)
        )
        // The shadow is shown only when the header has no background color of its own.
        sheet.view?.findViewById<View>(R.id.header_shadow)?.visibility =
            if (headerBgColor == null) View.VISIBLE else View.GONE
        val config = header?.containerConfig
        if (config != null) {
            // Each side falls back to the config padding on its own, so a partial config still
            // pads every side.
            sheet.titleSubtitleContainer.setPadding(
                config.paddingLeft?.let { ViewUtils2.toPx(it) }
                    ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding),
                config.paddingTop?.let { ViewUtils2.toPx(it) }
                    ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding),
                config.paddingRight?.let { ViewUtils2.toPx(it) }
                    ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding),
                config.paddingBottom?.let { ViewUtils2.toPx(it) }
                    ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding)
            )
            // Returning here keeps the default header padding from overwriting the configured one.
            return
        }
        val padding = R.dimen.header_padding
        sheet.titleSubtitleContainer.setPadding(
            ResourceUtils.getDimensionPixelOffset(padding),
            ResourceUtils.getDimensionPixelOffset(padding),
            ResourceUtils.getDimensionPixelOffset(padding),
            ResourceUtils.getDimensionPixelOffset(padding)
        )
    }

    private fun onItemsLoaded(sheet: GenericFormBottomSheet, list: List<RecyclerItemData>?) {
        // The sheet data's flag takes precedence over the view model's form data.
        val isDraggable = sheet.bottomSheetData?.isDraggable ?: sheet.viewModel?.formData?.isDraggable
        val consumeFocusConfig = sheet.bottomSheetData?.consumeFocusConfig
            ?: sheet.viewModel?.formData?.consumeFocusConfig
        if (isDraggable != null) {
            sheet.view?.let { view ->
                val behavior = BottomSheetBehavior.from(view.parent as View)
                // Only an explicit false passes false; this block runs only when a flag exists.
                behavior.v0((sheet.bottomSheetData?.isDraggable ?: sheet.viewModel?.formData?.isDraggable) != false)
            }
        }
        sheet.getRecyclerView().visibility = View.VISIBLE
        sheet.headerContainer?.visibility = View.VISIBLE
        // Throws if the list is null.
        sheet.adapter?.setItems(list!!)
        // The sheet height is recomputed only when the height mode changes.
        sheet.heightMode()?.takeIf { it != sheet.lastHeightMode }?.let {
            // A null height mode skips this block and leaves lastHeightMode unchanged.
            sheet.lastHeightMode = it
            sheet.view?.let { view -> sheet.setupBottomSheetBehavior(view, sheet.getMaxHeight()) }
        }
        if (sheet.heightMode() == "fixed") {
            sheet.context?.let { context ->
                ViewUtils2.getColor(context, sheet.viewModel?.formData?.bgColor)?.let { color ->
                    sheet.headerContainer?.setBackgroundColor(color)
                }
            }
            // In fixed mode the header container is stretched to the sheet's max height; its
            // colour changes only when formData.bgColor resolves.
            sheet.headerContainer?.minimumHeight = sheet.getMaxHeight()
        }
        if (consumeFocusConfig != null && consumeFocusConfig.shouldConsume == true) {
            // Posted so focus is handled after the new items are laid out.
            sheet.getRecyclerView().post { consumeFocus(sheet, consumeFocusConfig) }
        }
        // Called last, once items, height and drag state are in place.
        sheet.onLayoutReady()
    }

    @JvmStatic
    fun getSheetTag(sheet: GenericFormBottomSheet): String = sheet.contactNumber

    @JvmStatic
    fun getPeekHeight(sheet: GenericFormBottomSheet): Int = sheet.peekHeight

    @JvmStatic
    fun getTopProgressView(sheet: GenericFormBottomSheet): ZProgressView? =
        sheet.progressView

    @JvmStatic
    fun getBottomProgressView(sheet: GenericFormBottomSheet): ZProgressView? =
        sheet.bottomProgressView
}


}

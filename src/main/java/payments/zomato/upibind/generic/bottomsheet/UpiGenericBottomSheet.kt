/*
 * Shows a configurable bottom-sheet dialog whose list, header, buttons, snackbar and empty state
 * come from a serialized UpiGenericBottomSheetData passed in the fragment arguments. onCreateView
 * binds the layout's views into fields, then onActivityCreated runs initSheet, which builds a view
 * model from that model, wires the RecyclerView with its renderers and decorations, and subscribes
 * to the view model's LiveData so each update rebinds one part of the sheet. Clicks from snippets,
 * buttons and icons are forwarded to a UpiGenericBottomSheetListener found in onAttach on the
 * parent fragment or the activity. The sheet's height is capped at a share of the screen height
 * and re-measured after buttons bind, and a share action can render the visible shareable rows
 * into a single bitmap.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ShareableData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4View
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonViewRendererType4
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterUpdateUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.data.dates.DateInfoData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.data.dates.DatePickerType1Interaction
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.data.dates.DatePickerType1VR
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionExpandPayload
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetViewType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetType43Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextViewRendererType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextViewRendererType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextViewRendererType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16VR
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.ZTransactionDetailTableViewData
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.ZTransactionDetailTableViewRenderer
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewInteraction
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType32
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType43
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type48
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import java.util.LinkedHashMap
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StringRes
import payments.zomato.upibind.StyleRes
import payments.zomato.upibind.flows.manage.data.ManageFilterActionData
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.bottomsheet.viewmodel.GenericBottomSheetViewModel
import payments.zomato.upibind.generic.bottomsheet.viewmodel.UpiGenericBottomSheetViewModel
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.sushi.helpers.SnippetSpacingConfigProvider
import payments.zomato.upibind.utils.BottomSheetHeightUtils
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils

/**
 * The sheet itself acts as the click interface for several snippet types, so renderers built with
 * this receive their callbacks here and the sheet routes them on to the host listener.
 */
class UpiGenericBottomSheet :
    BottomSheetDialogFragment(),
    ImageTextSnippetViewType40.ImageTextType40ClickListener,
    V3ImageTextSnippetType3.Interaction,
    V3ImageTextSnippetType2.Interaction,
    AccordionSnippetType1.Interaction,
    ImageTextSnippetType32Interaction {

    /**
     * Model read from the "init_model" argument in initSheet; it stays null until then, so reads
     * of its type, height or header before that fall back to defaults.
     */
    private var sheetData: UpiGenericBottomSheetData? = null
    /**
     * Created in setupRecyclerView; the item decorations, share code and button-loading helpers
     * all read the current dataset through it, so they see nothing until it exists.
     */
    internal var adapter: RendererAdapter? = null
    /**
     * Set only after initSheet passes its no-data check; while null, setupRecyclerView returns
     * early and no observers are attached.
     */
    internal var viewModel: GenericBottomSheetViewModel? = null
    /**
     * Resolved in onAttach; when neither the parent fragment nor the activity implements the
     * listener, every forwarded click, text change and dismiss callback is dropped.
     */
    private var listener: UpiGenericBottomSheetListener? = null
    /**
     * Holds the LinearSmoothScroller built in createSmoothScroller, which snaps its target to the
     * start of the list.
     */
    internal var layoutManager: LinearSmoothScroller? = null

    private var fragmentContainer: FrameLayout? = null
    private var imageIcon: ZIconFontTextView? = null
    private var separatorContainer: LinearLayout? = null
    private var rightIcon: ZIconFontTextView? = null
    private var separatorImage: ZSeparator? = null
    private var crossIcon: ZIconFontTextView? = null
    private var genericView: UpiNoContentView? = null
    private var textBottom: ZTextView? = null
    private var primaryButton: View? = null
    private var secondaryButton: View? = null
    internal var snippetRecyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var buttonFrameContainer: LinearLayout? = null
    private var snackBarContainer: FrameLayout? = null
    private var snippetContainer: FrameLayout? = null
    private var snackBarTextView: ZTextView? = null
    private var buttonContainer: LinearLayout? = null
    private var textSnippetViewTop: ZTextView? = null
    private var textSnippetViewBottom: ZTextView? = null
    /**
     * Title container; the title and subtitle views are looked up inside it, so they stay null if
     * it is missing from the layout.
     */
    private var separatorContainerTitleContainer: ConstraintLayout? = null

    /**
     * Read by onDismiss to decide whether the view model is told about the dismissal; closeSheet
     * sets it just before dismissing, and a dismiss not routed through closeSheet sees the last
     * value, which starts as true.
     */
    private var dismissAllowed: Boolean = true
    /**
     * Resolved in onBackgroundColorChanged and painted behind the captured rows in shareSnapshot,
     * so a snapshot taken before any color arrives uses white.
     */
    private var backgroundColor: Int = Color.WHITE

    /**
     * Default fraction of the screen height used as the sheet's maximum height when the model
     * gives no height of its own.
     */
    private val heightRatio = 0.8

    /**
     * Numerator of the smooth scroller's milliseconds-per-pixel; densityScale is the divisor used
     * only when display metrics are missing.
     */
    private val basePeek = 90f
    private val densityScale = 1f

    /**
     * Tints the indeterminate drawable of the progress_bar child inside the given button with
     * color_accent using MULTIPLY, so the spinner shown by setButtonLoading matches the accent;
     * nothing happens when the button or that child is missing.
     */
    private fun tintProgressBar(view: View?) {
        val progressBar = view?.findViewById<ProgressBar>(Ids.progress_bar)
        progressBar?.indeterminateDrawable?.setColorFilter(
            resources.getColor(Colors.color_accent),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun createSmoothScroller() {
        // Built with the list's context, so this must run after onCreateView has bound
        // snippetRecyclerView, otherwise the scroller gets a null context.
        layoutManager = object : LinearSmoothScroller(snippetRecyclerView?.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            // Returns milliseconds per pixel as basePeek over densityDpi: at 440 dpi that is 90 /
            // 440, about 0.2 ms per pixel, so a 1000-pixel scroll takes roughly 205 ms; without
            // metrics the divisor is 1 and each pixel takes 90 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float =
                basePeek / (displayMetrics?.densityDpi?.toFloat() ?: densityScale)
        }
    }

    /**
     * The fragment's view sits inside the dialog's bottom-sheet container, whose behavior owns the
     * peek height; BottomSheetBehavior.from throws if that parent has no BottomSheetBehavior in
     * its CoordinatorLayout params, so this must run after the dialog has attached the view.
     */
    private fun setPeekHeight(view: View, peek: Int) {
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from<View>(bottomSheet).setPeekHeight(peek)
    }

    /**
     * Subscribes to each LiveData the view model exposes using viewLifecycleOwner, so observers
     * stop when the view is destroyed and are not stacked across view recreation; any getter
     * returning null is skipped. Must run after onCreateView, because viewLifecycleOwner is
     * unavailable before the view exists.
     */
    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.getSnippetsLD()?.observe(viewLifecycleOwner) { list ->
                onListChanged(list)
            }
        }
        viewModel?.let { vm ->
            vm.getButtonOrientationLD()?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { number ->
                    invokeObserver(number)
                }
            }
        }

        viewModel?.let { vm ->
            vm.getRightIconLD()?.observe(viewLifecycleOwner) { data ->
                onIconChanged(data)
            }
        }

        viewModel?.let { vm ->
            vm.getHeaderLD()?.observe(viewLifecycleOwner) { data ->
                onHeaderChanged(data)
            }
        }

        viewModel?.let { vm ->
            vm.getBgColor()?.observe(viewLifecycleOwner) { data ->
                onBackgroundColorChanged(data)
            }
        }

        viewModel?.let { vm ->
            vm.getEmptyStateLD()?.observe(viewLifecycleOwner) { isEmpty ->
                onEmptyStateChanged(isEmpty)
            }
        }

        viewModel?.let { vm ->
            vm.getPrimaryButtonLD()?.observe(viewLifecycleOwner) { data ->
                bindPrimaryButton(data)
            }
        }

        viewModel?.let { vm ->
            vm.getSecondaryButtonLD()?.observe(viewLifecycleOwner) { data ->
                bindSecondaryButton(data)
            }
        }

        viewModel?.let { vm ->
            vm.getSnackBarLD()?.observe(viewLifecycleOwner) { data ->
                invokeSnackBarObserver(data)
            }
        }

        viewModel?.let { vm ->
            vm.getBottomTextLD()?.observe(viewLifecycleOwner) { data ->
                onBodyTextChanged(data)
            }
        }
    }

    /**
     * Reveals the list and hands the new items to the adapter, then, once the RecyclerView has
     * laid them out, runs ScrollIfNeeded on it so it works against the new layout rather than the
     * old one.
     */
    private fun onListChanged(list: List<RecyclerItemData>) {
        snippetRecyclerView?.setVisibility(View.VISIBLE)
        adapter?.setData(list)
        snippetRecyclerView?.let { recyclerView ->
            ViewUtils.runAfterLayout(recyclerView) { ScrollIfNeeded(this)(recyclerView) }
        }
    }

    /**
     * Maps the numeric orientation from the view model: 1 sets vertical directly, 0 takes the full
     * horizontal setup in setButtonOrientation, and any other value or null leaves the buttons as
     * they are.
     */
    private fun invokeObserver(number: Int?) {
        if (number == 1) {
            buttonFrameContainer!!.orientation = LinearLayout.VERTICAL
        } else if (number == 0) {
            setButtonOrientation("HORIZONTAL")
        }
    }

    /**
     * A null icon hides the right icon; otherwise the icon is bound, given a rounded accent
     * background with a border, padded evenly on all sides by spacing_base and made clickable
     * through onIconClicked.
     */
    private fun onIconChanged(data: IconData?) {
        data?.let { iconData ->
            rightIcon?.let { ViewUtils.setIconData(it, iconData) }
            context?.let { context ->
                rightIcon?.let { icon ->
                    val normalColor = ContextCompat.getColor(context, Colors.color_accent)
                    val cornerRadius = ViewUtils.getDimenPx(context, Dimens.spacing_medium).toFloat()
                    val border = iconData.border
                    // Border width example: a model width of 1.5 is cut to 1 by toInt and then
                    // converted from dp, while a missing border or width falls back to
                    // icon_border_width.
                    val width =
                        border?.width?.let { ViewUtils.dpToPx(it.toInt()) }
                            ?: ViewUtils.getDimenPx(context, Dimens.icon_border_width)
                    // Only the first border color is used; with no colors, or one that does not
                    // resolve, icon_border is applied.
                    val borderColorData = border?.colors?.let { ListUtils.safeGet(it, 0) }
                    val resolvedBorderColor = ViewUtils.getColorFromData(context, borderColorData)
                        ?: ContextCompat.getColor(context, Colors.icon_border)
                    ViewUtils.setRoundedBackground(icon, normalColor, cornerRadius, resolvedBorderColor, width)
                }

                val padding = ViewUtils.getDimenPx(context, Dimens.spacing_base)
                rightIcon?.setPadding(padding, padding, padding, padding)
            }
            rightIcon?.let { icon ->
                icon.setOnClickListener { onIconClicked(iconData, this, it) }
            }
        } ?: rightIcon?.setVisibility(View.GONE)
    }

    /**
     * The title container shows only when the header has title text, and since the subtitle view
     * lives inside it, a header with only a subtitle hides both lines.
     */
    private fun onHeaderChanged(header: UpiGenericBottomSheetData.Header?) {
        separatorContainerTitleContainer?.apply {
            val titleText = header?.title?.text
            val visibility = if (titleText != null) View.VISIBLE else View.GONE
            setVisibility(visibility)
        }

        // The title is built with header_placeholder passed as text and the subtitle with the
        // subtitle color passed as textColor; initSheet makes the same two calls for the first
        // bind before any observer fires.
        var textData = ZTextData.create(
            26,
            header?.title,
            text = ResourceUtils.getString(StringRes.header_placeholder)
        )
        ViewUtils.bindTextData(textSnippetViewTop, textData)

        textData = ZTextData.create(
            13,
            header?.subtitle,
            textColor = Colors.subtitle
        )
        ViewUtils.bindTextData(textSnippetViewBottom, textData)
    }

    private fun onBackgroundColorChanged(data: ColorData?) {
        val context = getContext()
        if (context != null) {
            // Resolves the sheet background from the init model's bgColor, falling back to the
            // sheet_background resource when there is no context or the color does not resolve;
            // the result is kept in backgroundColor for later snapshots.
            backgroundColor = ViewUtils.getColorFromData(context, viewModel?.getInitModel()?.bgColor)
                ?: resources.getColor(Colors.sheet_background)
        } else {
            backgroundColor = resources.getColor(Colors.sheet_background)
        }

        // The same color goes on the list, the button area, the header separator area and the
        // empty-state view so they read as one surface.
        snippetRecyclerView?.setBackgroundColor(backgroundColor)
        buttonContainer?.setBackgroundColor(backgroundColor)
        separatorContainer?.setBackgroundColor(backgroundColor)
        genericView?.setBackgroundColor(backgroundColor)
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        setEmptyState(isEmpty)
    }

    /**
     * A null button hides the primary button. Otherwise a missing type and size are set to "solid"
     * and "large" on the passed object itself, so those defaults stay on that instance for later
     * binds.
     */
    private fun bindPrimaryButton(data: ButtonData?) {
        if (data == null) {
            primaryButton?.setVisibility(View.GONE)
        } else {
            data.apply {
                type = type ?: "solid"
                size = size ?: "large"
            }
            setButtonClickAction(data, primaryButton)
            UpiUtils.setButtonData(primaryButton, data)
            primaryButton?.setVisibility(View.VISIBLE)
            // isFlipped is turned into a string and parsed, so only true counts as flipped: false
            // and null both yield a false flag, and in those cases a height re-measure is posted
            // to the button and its bottom margin is set to button_bottom_margin.
            val isFlipped = viewModel?.isFlipped()
            if (!isFlipped.toString().toBoolean()) {
                primaryButton?.post { recalculateHeight() }
                val layoutParams = primaryButton?.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.bottomMargin = ResourceUtils.getDimensionPixelOffset(Dimens.button_bottom_margin)
                }
            }
            // Sheets whose type is the UNLOCK_PRO_PLUS_INTERSTITIAL tag also get a spacing_base
            // top margin on the primary button.
            val sheetId = sheetData?.type
            if (sheetId == unlockProPlusTag) {
                val layoutParams = primaryButton?.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(Dimens.spacing_base)
                }
            }
        }
    }

    /**
     * Takes the same "solid" and "large" defaults as the primary button; a null value hides the
     * secondary button, and a bind re-measures the sheet height through recalculateHeight, which
     * itself waits before measuring.
     */
    private fun bindSecondaryButton(data: ButtonData?) {
        if (data == null) {
            secondaryButton?.setVisibility(View.GONE)
        } else {
            data.apply {
                type = type ?: "solid"
                size = size ?: "large"
            }
            setButtonClickAction(data, secondaryButton)
            UpiUtils.setButtonData(secondaryButton, data)
            recalculateHeight()
        }
    }

    /**
     * A null value hides the snackbar; otherwise its title is shown with the snackbar text color
     * and the container background comes from the data's color, or snackbar_background when that
     * is missing, does not resolve, or no context is attached.
     */
    private fun invokeSnackBarObserver(data: UpiGenericBottomSheetData.SnackBarData?) {
        data?.let { snackBarData ->
            snackBarContainer?.setVisibility(View.VISIBLE)
            val snackBarTextSnippetData = ZTextData.create(
                22,
                snackBarData.title,
                textColor = Colors.snackbar_text
            )
            snackBarTextView?.let {
                ViewUtils.setTextData(it, snackBarTextSnippetData)
            }
            snackBarContainer?.let { container ->
                val context = this@UpiGenericBottomSheet.context
                val bgColor = if (context != null) {
                    ViewUtils.getColorFromData(context, snackBarData.bgColorData)
                        ?: ResourceUtils.getColor(Colors.snackbar_background)
                } else {
                    ResourceUtils.getColor(Colors.snackbar_background)
                }
                container.setBackgroundColor(bgColor)
            }
        } ?: snackBarContainer?.setVisibility(View.GONE)
    }

    /**
     * Binds the bottom text and aligns it by the text's own alignment, centering it when no
     * alignment is given.
     */
    private fun onBodyTextChanged(data: ZTextData?) {
        textBottom?.let { ViewUtils.setTextData(it, data) }
        textBottom?.setGravity(data!!.textData?.alignment?.let { ViewUtils.getGravity(it) } ?: Gravity.CENTER)
    }

    /**
     * The list goes INVISIBLE rather than GONE while empty, so it keeps its space in the layout
     * under the empty-state view.
     */
    private fun setEmptyState(empty: Boolean) {
        if (empty) {
            snippetRecyclerView?.setVisibility(View.INVISIBLE)
            genericView?.setVisibility(View.VISIBLE)
        } else {
            snippetRecyclerView?.setVisibility(View.VISIBLE)
            genericView?.setVisibility(View.GONE)
        }
    }

    /**
     * "VERTICAL" only flips the container. "HORIZONTAL" gives both buttons weight 1 and width 0 so
     * they split the row equally, and re-applies the secondary button's start and end margins
     * together with 0 and spacing_base through ViewUtils.setMargins. The primary button's spinner
     * is tinted for any value, the secondary's only in the horizontal case.
     */
    private fun setButtonOrientation(orientation: String) {
        if (orientation == "VERTICAL") {
            buttonFrameContainer!!.orientation = LinearLayout.VERTICAL
        } else if (orientation == "HORIZONTAL") {
            buttonFrameContainer!!.orientation = LinearLayout.HORIZONTAL

            primaryButton?.let { ViewUtils.setLayoutWeight(it, 1f) }
            secondaryButton?.let { ViewUtils.setLayoutWeight(it, 1f) }
            primaryButton?.let { it.layoutParams = it.layoutParams.apply { width = 0 } }

            secondaryButton?.let { btn ->
                val marginLayoutParams =
                    btn.layoutParams as? ViewGroup.MarginLayoutParams
                // Start and end margins are read through MarginLayoutParamsCompat so right-to-left
                // layouts keep their sides; params that are not margin params count as 0.
                val marginStart =
                    if (marginLayoutParams != null) MarginLayoutParamsCompat.getMarginStart(marginLayoutParams) else 0
                val marginLayoutParams2 =
                    btn.layoutParams as? ViewGroup.MarginLayoutParams
                val marginEnd =
                    if (marginLayoutParams2 != null) MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams2) else 0
                ViewUtils.setMargins(
                    btn, marginStart, 0, marginEnd,
                    ResourceUtils.getDimensionPixelOffset(Dimens.spacing_base)
                )
            }

            secondaryButton?.let { it.layoutParams = it.layoutParams.apply { width = 0 } }
            tintProgressBar(secondaryButton)
        }

        tintProgressBar(primaryButton)
    }

    /**
     * A flag value of 1 makes the button unclickable and installs no listener. Otherwise, if there
     * is a click action, a tap swaps the label for the spinner and forwards the action; the
     * spinner stays until resetButtonLoading runs, and a null action leaves the button without a
     * new listener.
     */
    private fun setButtonClickAction(data: ButtonData, button: View?) {
        val isLoading = data.isActionDisabled
        if (isLoading == 1) {
            button?.setClickable(false)
        } else {
            data.clickAction?.let { action ->
                button?.setOnClickListener {
                    setButtonLoading(true, button)
                    listener?.onActionItemClicked(action)
                }
            }
        }
    }

    /**
     * Order matters here: the model is read first, the sheet is closed and an error logged when it
     * has no items, no API url and showWithOutData is not true, and only then is the view model
     * built, because setupRecyclerView and observeViewModel both need it. Header, icon and
     * orientation are bound once from the model before the observers are attached, and fetchData
     * starts after them.
     */
    private fun initSheet(bundle: Bundle?) {
        sheetData = bundle?.getSerializable("init_model") as? UpiGenericBottomSheetData

        // Fixed-height sheets get their peek and height set once here to computeSheetHeight;
        // recalculateHeight skips them from then on.
        if (sheetData?.shouldFixHeight == true) {
            val view = getView() ?: return
            val height = computeSheetHeight()
            setPeekHeight(view, height)
            BottomSheetHeightUtils.setHeight(view, height)
        }

        // Example: items null, apiData null and showWithOutData null close the sheet; the same
        // model with showWithOutData true carries on without any content yet.
        if (sheetData?.items == null &&
            (sheetData?.apiData?.url == null && sheetData?.showWithOutData != true)
        ) {
            closeSheet()
            UpiLogger.logException(Exception(Throwable("Generic Bottomsheet opened with no data")))
            return
        }

        // ViewModelProvider scopes the view model to this fragment, so across configuration
        // changes the existing instance is returned and the factory's model is used only on first
        // creation.
        viewModel = ViewModelProvider(this, UpiGenericBottomSheetViewModel.Factory(sheetData))
            .get(UpiGenericBottomSheetViewModel::class.java)

        textSnippetViewTop?.let {
            val titleData = ZTextData.create(
                26,
                sheetData?.header?.title,
                text = ResourceUtils.getString(StringRes.header_placeholder)
            )
            ViewUtils.bindTextData(it, titleData)
        }

        onIconChanged(sheetData?.topRightIcon)

        sheetData?.orientation?.let { orientation ->
            setButtonOrientation(orientation)
        }

        textSnippetViewBottom?.let {
            val bodyData = ZTextData.create(
                13,
                sheetData?.header?.subtitle,
                textColor = Colors.subtitle
            )
            ViewUtils.bindTextData(it, bodyData)
        }

        // Also sets up the RecyclerView; it runs after the view model exists because
        // setupRecyclerView returns when the view model is null.
        motionDismissButton()
        observeViewModel()

        viewModel?.fetchData()

        // Applied only when the model sets shouldShowOverlayCross; a null leaves the header as
        // bound above.
        sheetData?.shouldShowOverlayCross?.let { setCrossIconVisibility(it) }
    }

    private fun motionDismissButton() {
        crossIcon?.setOnClickListener { onDismissClicked(it) }
        setupRecyclerView()
    }

    /**
     * Closing with animation sets dismissAllowed to true, so onDismiss also tells the view model
     * the sheet was dismissed.
     */
    private fun onDismissClicked(view: View) {
        closeSheet(true)
        if (viewModel?.getInitModel() != null) {
            ExceptionLoggerProvider.getCommunicator()
        }
    }

    /**
     * An action type of exactly "share_snapshot" (case-sensitive; a null action does not match)
     * first collapses any expanded accordion and scrolls to the top, then shares after 400 ms so
     * the list has moved before its rows are captured, since shareSnapshot only captures rows on
     * screen. Any other action goes straight to the listener.
     */
    private fun onIconClicked(data: IconData, sheet: UpiGenericBottomSheet, view: View) {
        ExceptionLoggerProvider.getCommunicator()
        val action = data.clickAction
        if (action?.actionType.equals("share_snapshot", ignoreCase = false)) {
            sheet.collapseAccordionAndScrollTop()
            // When the sheet has no view by this point, nothing is posted and nothing is shared.
            sheet.getView()?.postDelayed(
                {
                    val clickAction = data.clickAction
                    sheet.shareSnapshot(clickAction)
                },
                400L
            )
        } else {
            sheet.listener?.onActionItemClicked(data.clickAction)
        }
    }

    /**
     * Passes an action to the host along with a bitmap when the caller supplies one; the snippet
     * type 32 callbacks use it without one.
     */
    internal fun notifyShare(action: ActionItemData?, bitmap: Bitmap? = null) {
        listener?.handleAction(action, bitmap)
    }

    /**
     * Builds the adapter from a fixed renderer list, installs the layout manager and three item
     * decorations, attaches the adapter, then sets a minimum list height and dismiss handling
     * through BottomSheetHelper. Returns at once while there is no view model.
     */
    private fun setupRecyclerView() {
        viewModel ?: return

        val renderers = arrayOf(
            ImageTextViewRendererType32(this),
            RadioButtonViewRendererType4(
                object : RadioButton4View.Callback {
                    override fun onRadioButton4Clicked(data: RadioButton4Data) {
                        // A tapped row's action goes to the host, which reads the picked item
                        // from its data.
                        listener?.onActionItemClicked(data.clickAction)
                    }
                }
            ),
            EmptySnippetVR(),
            TextButtonSnippetType4VR(NoOpActionListener()),
            ImageTextViewRendererType40(this),
            V3ImageTextViewRendererType3(this, 1),
            V3ImageTextViewRendererType2(this),
            ZTransactionDetailTableViewRenderer(),
            ImageSnippetType1VR(),
            ImageTextViewRendererType13(
                object : ImageTextSnippetType13.Interaction {
                    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
                        listener?.onActionItemClicked(data.clickAction)
                    }
                }
            ),
            SnippetSeparatorVR(),
            DatePickerType1VR(
                object : DatePickerType1Interaction {
                    // These guards drop taps that arrive after the fragment detached or while its
                    // activity is finishing or destroyed, because the date picker needs a live
                    // activity.
                    override fun onDateItemClicked(data: DateInfoData?) {
                        if (!isAdded) return

                        val activity = activity ?: return

                        if (activity.isFinishing || activity.isDestroyed) return

                        // Taps carrying OpenDatePickerClickActionData open a picker whose result
                        // goes to DateSetListener with this sheet; any other action, including a
                        // null one, is forwarded to the host as is.
                        if (data?.dateButton?.clickAction?.actionData is OpenDatePickerClickActionData) {
                            UpiUtils.openDatePicker(
                                activity,
                                data.dateButton?.clickAction?.actionData as OpenDatePickerClickActionData,
                                DateSetListener(data, this@UpiGenericBottomSheet)
                            )
                        } else {
                            listener?.onActionItemClicked(data?.dateButton?.clickAction)
                        }
                    }
                }
            ),
            ZTransactionTopImageViewVR(
                object : ZTransactionTopImageViewInteraction {}
            ),
            V3ImageTextViewRendererType27(
                object : V3ImageTextSnippetType27Listener {
                    override fun onV3ImageTextSnippetType27Clicked(snippet: V3ImageTextSnippetDataType27) {}

                    override fun onV3ImageTextSnippetType27ButtonClicked(snippet: V3ImageTextSnippetDataType27) {
                        snippet.getRightButton()?.clickAction?.let { listener?.onActionItemClicked(it) }
                    }
                }
            ),
            AccordionSnippetType1VR(this),
            ImageTextViewRendererV2Type48(),
            ImageTextViewRendererType43(
                object : ImageTextSnippetType43Interaction {
                    override fun onImageTextType43Click(data: ActionItemData?) {
                        data?.let { listener?.onActionItemClicked(it) }
                    }
                }
            ),
            TextSnippetType16VR(NoOpTextSnippetListener()),
            TextFieldSnippetType3VR(
                object : TextFieldSnippetType3Interaction {
                    override fun onActionClicked(data: ActionItemData?) {}

                    override fun onTextChanged(text: String?, data: TextFieldSnippetType3Data?) {
                        data?.let { ExceptionLoggerProvider.getCommunicator() }
                        notifyTextChanged(text)
                    }
                }
            ),
            ZButtonItemVR(
                object : ActionItemClickListener {
                    // For a ManageFilterActionData action, its params are replaced with a fresh
                    // map holding start_date and end_date from the texts of the first two date
                    // buttons of the first date picker in the list; a missing entry gives an empty
                    // string, and with no date picker the map stays empty.
                    override fun onActionItemClicked(data: ActionItemData, isLoading: Boolean) {
                        val button = data.actionData as? ManageFilterActionData
                        button?.let {
                            it.setParams(LinkedHashMap<String, String>())
                            val currentList = adapter?.getCurrentDataset()
                            // Without a DatePickerType1Data in the dataset no dates are set.
                            val datePicker = currentList?.firstOrNull { item -> item is DatePickerType1Data }
                                as? DatePickerType1Data
                            datePicker?.let { picker ->
                                val dateList = picker.dateInfoData
                                button.getParams()!!["start_date"] =
                                    dateList?.let { list -> ListUtils.safeGet(list, 0) }?.dateButton?.text
                                        ?: ""
                                button.getParams()!!["end_date"] =
                                    dateList?.let { list -> ListUtils.safeGet(list, 1) }?.dateButton?.text
                                        ?: ""
                            }
                        }
                        // The first ZButtonItemData in the list is marked loading and rebound
                        // before the action goes to the host; resetButtonLoading clears it.
                        val zButtonList = adapter?.getCurrentDataset()
                        val zButton = zButtonList?.first { it is ZButtonItemData }
                        zButton?.let {
                            (it as ZButtonItemData).setLoading(true)
                            adapter?.updateItem(it)
                        }
                        listener?.onActionItemClicked(data)
                    }
                }
            ),
            ZTextViewItemVR()
        )

        adapter = RendererAdapter(renderers.toList())
        // Created here, after snippetRecyclerView is bound, so the scroller gets the list's
        // context.
        createSmoothScroller()

        snippetRecyclerView?.layoutManager = createLinearLayoutManager()

        // This decoration picks spacing by item type, checked in the order below with the first
        // match winning; anything unmatched uses the item's own SpacingConfigurationHolder
        // configuration, or none when the item has none.
        snippetRecyclerView?.let { recyclerView ->
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    object : SpacingItemDecoration.SpacingConfigurationProvider {
                        override fun getSpacingConfiguration(
                            position: Int,
                            itemView: View,
                            parent: RecyclerView
                        ): SpacingConfiguration? {
                            val currentItem =
                                adapter?.getItem(position) as? RecyclerItemData
                            val nextItem =
                                ListUtils.safeGet(adapter?.getCurrentDataset(), position + 1) as? RecyclerItemData

                            return when {
                                // Example: a TextSnippetType16Data at position 2 does not match
                                // here and falls through the later cases to its own configuration.
                                currentItem is TextSnippetType16Data &&
                                    position == 0 ->
                                    TopSpacing()

                                currentItem is TextFieldSnippetType3Data ->
                                    TopSpacingAlt()

                                currentItem is ZTransactionDetailTableViewData ->
                                    BottomSpacing()

                                currentItem is V3ImageTextSnippetDataType27 ->
                                    HorizontalSpacing()

                                currentItem is ImageTextSnippetType32Data ->
                                    AdjacentItemSpacing(
                                        this@UpiGenericBottomSheet,
                                        position,
                                        nextItem
                                    )

                                currentItem is ImageSnippetDataType1 ->
                                    TopSpacingCompact()

                                // Only a type 13 item followed by another type 13 item gets
                                // BottomSpacingAlt; the last one in a run falls through to its own
                                // configuration.
                                currentItem is ImageTextSnippetDataType13 &&
                                    nextItem is ImageTextSnippetDataType13 ->
                                    BottomSpacingAlt()

                                else ->
                                    (adapter?.getItem(position) as? SpacingConfigurationHolder)
                                        ?.spacingConfiguration
                            }
                        }
                    }
                )
            )
        }

        // A second decoration adds spacing computed by SnippetSpacingConfigProvider from
        // spacing_small and spacing_medium; adapter is non-null here because it was assigned
        // earlier in this method.
        snippetRecyclerView?.let { recyclerView ->
            val currentAdapter = adapter!!
            val spacing = resources.getDimensionPixelOffset(Dimens.spacing_small)
            val transactionSpacing =
                resources.getDimensionPixelOffset(Dimens.spacing_medium)
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    SnippetSpacingConfigProvider(
                        currentAdapter,
                        spacing,
                        transactionSpacing
                    )
                )
            )
        }

        // The background decoration reads colors, corner radii and highlight data from each row's
        // item; rows whose item lacks the needed interface return null for that property.
        snippetRecyclerView?.let { recyclerView ->
            recyclerView.addItemDecoration(
                SnippetBackgroundDecoration(
                    object : SnippetBackgroundDecoration.Provider {
                        override fun getBackgroundColor(position: Int): Int? {
                            val item = ListUtils.safeGet(adapter?.getCurrentDataset(), position)
                                as? BackgroundColorProvider
                            // An item's own background color is used; null means no background
                            // color is supplied for that row.
                            val itemBgColor = item?.bgColor ?: return null
                            return context?.let { context -> ViewUtils.getColorFromData(context, itemBgColor) }
                        }

                        override fun getBottomCornerRadius(position: Int): Float? {
                            val renderer =
                                ListUtils.safeGet(adapter?.getCurrentDataset(), position)
                                    as? BaseSnippetData
                            return renderer?.bottomRadius
                        }

                        override fun getSnippetHighlightAlignment(position: Int): String? {
                            val renderer = ListUtils.safeGet(adapter?.getCurrentDataset(), position)
                                    as? BaseSnippetData
                            return renderer?.highlightData?.alignment
                        }

                        override fun getSnippetHighlightColor(position: Int): Int? {
                            val renderer = ListUtils.safeGet(adapter?.getCurrentDataset(), position)
                                    as? BaseSnippetData
                            val data = renderer?.highlightData?.color
                            return data?.let { colorData ->
                                context?.let { ViewUtils.getColorFromData(it, colorData) }
                            }
                        }

                        override fun getTopCornerRadius(position: Int): Float? {
                            val renderer =
                                ListUtils.safeGet(adapter?.getCurrentDataset(), position)
                                    as? BaseSnippetData
                            return renderer?.topRadius
                        }
                    },
                    resources.getDimensionPixelOffset(Dimens.snippet_decoration_spacing),
                    context = context
                )
            )
        }

        snippetRecyclerView?.setAdapter(adapter)

        // Every sheet type except the four listed tags and "upi" gets a minimum list height:
        // initialHeightPercent of the display height when set, otherwise defaultHeight. A missing
        // type becomes "" and so also gets one.
        val sheetId = sheetData?.type ?: ""
        if ((sheetId != offerInfoTag && sheetId != callMaskingTag) &&
            (sheetId != unlockProPlusTag &&
                sheetId != customerNumberSharingTag &&
                sheetId != "upi")
        ) {
            snippetRecyclerView?.let { recyclerView ->
                sheetData?.initialHeightPercent?.let { height ->
                    val adjustedHeight =
                        ListUtils.getPercentage(ResourceUtils.getDisplayMetrics().heightPixels, height.toInt())
                    recyclerView.setMinimumHeight(adjustedHeight)
                }
                    ?: recyclerView.setMinimumHeight(defaultHeight)
            }
        }

        // The helper's callback closes the sheet with animation only while the activity is alive,
        // so onDismiss also notifies the view model.
        BottomSheetHelper.setup(
            getDialog(), separatorContainer, fragmentContainer, imageIcon
        ) {
            val activity = getActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                closeSheet(true)
            }
        }
    }

    private fun notifyTextChanged(text: String?) {
        listener?.onTextChanged(text)
    }

    /**
     * Stitches the visible shareable rows into one bitmap: a first pass captures each row and sums
     * the height, a second pass draws them top to bottom on the sheet background, then the result
     * goes to the host. Example with spacing_small of 8 and rows of 100 and 200 pixels: the height
     * is 8 + 108 + 208 = 324 and the rows are drawn at 8 and 116, leaving 8 pixels below the last.
     */
    internal fun shareSnapshot(action: ActionItemData?) {
        UpiLogger.log("shareSnapshot", "start")
        if (context == null) return
        val recyclerView = snippetRecyclerView ?: return

        // LruCache counts entries here, since sizeOf is not overridden, so the limit is an entry
        // count: a 256 MB heap gives 262144 / 8 = 32768 entries, more than one screen of rows
        // needs.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cache = LruCache<String, Bitmap>(maxMemory / 8)

        val paddingTop = resources.getDimensionPixelOffset(Dimens.spacing_small)
        var totalHeight = paddingTop
        var yOffset = resources.getDimensionPixelOffset(Dimens.spacing_small)

        // When the layout manager is not a SpanLayoutConfigGridLayoutManager, endPos is -1 and
        // startPos 0, so both loops run zero times and the bitmap is only the top padding tall.
        val sc = recyclerView.layoutManager
            as? SpanLayoutConfigGridLayoutManager
        val endPos = sc?.findLastVisibleItemPosition() ?: -1
        val startPos = sc?.findFirstVisibleItemPosition() ?: 0

        for (i in startPos..endPos) {
            val item = adapter?.getItem(i) as? RecyclerItemData
            val iface = item as? ShareableData
            if (iface?.isShareable() == true) {
                val view = recyclerView[i]
                val bitmap = captureViewBitmap(view)
                // Captures are keyed by position string so the second pass, which repeats the same
                // shareable check, finds each one.
                cache.put(i.toString(), bitmap)
                totalHeight += view.height + resources.getDimensionPixelOffset(Dimens.spacing_small)
            }
            if (i == endPos) break
        }

        val canvasWidth = recyclerView.width
        val finalBitmap =
            Bitmap.createBitmap(canvasWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(backgroundColor)

        for (i in startPos..endPos) {
            val item = adapter?.getItem(i) as? RecyclerItemData
            val iface = item as? ShareableData
            if (iface?.isShareable() == true) {
                // Each capture is centered against the screen width, drawn, and then recycled, so
                // it must not be read again after this pass.
                val bitmap = cache.get(i.toString())!!
                val left = ((ViewUtils.getScreenWidth() - bitmap.width) / 2).toFloat()
                val top = yOffset.toFloat()
                canvas.drawBitmap(bitmap, left, top, Paint())
                yOffset += bitmap.height + resources.getDimensionPixelOffset(Dimens.spacing_small)
                bitmap.recycle()
            }
            if (i == endPos) break
        }

        listener?.handleAction(action, finalBitmap)
    }

    /**
     * Showing the cross replaces the title area: the title container hides, the cross and
     * separator show with the icon-font cross glyph, and the snippet container loses its padding.
     * Hiding it restores the title container only when the header has a title.
     */
    private fun setCrossIconVisibility(visible: Boolean) {
        if (visible) {
            separatorContainerTitleContainer?.setVisibility(View.GONE)
            crossIcon?.setVisibility(View.VISIBLE)
            separatorImage?.setVisibility(View.VISIBLE)
            crossIcon?.text = ResourceUtils.getString(StringRes.icon_font_cross)
            snippetContainer?.setPadding(0, 0, 0, 0)
        } else {
            val headerText = sheetData?.header?.title
            val visibility = if (headerText != null) View.VISIBLE else View.GONE
            separatorContainerTitleContainer?.setVisibility(visibility)
            crossIcon?.setVisibility(View.GONE)
            separatorImage?.setVisibility(View.GONE)
        }
    }

    /**
     * The title goes INVISIBLE rather than GONE so the button keeps its size while the spinner
     * shows; clearing the state reverses both.
     */
    internal fun setButtonLoading(progressVisible: Boolean, button: View?) {
        val progress = button?.findViewById<ProgressBar>(Ids.progress_bar)
        val text = button?.findViewById<ZTextView>(Ids.title)

        if (progressVisible) {
            progress?.setVisibility(View.VISIBLE)
            text?.setVisibility(View.INVISIBLE)
        } else {
            progress?.setVisibility(View.GONE)
            text?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Fixed-height sheets never re-measure. Other sheets wait 100 ms so layout from a new bind can
     * settle before the view height is read.
     */
    internal fun recalculateHeight() {
        if (sheetData?.shouldFixHeight == true) return
        getView()?.postDelayed({ updateSheetHeight() }, 100L)
    }

    /**
     * Example with a 2000-pixel screen and the default ratio: the cap is 1600, so a view measured
     * at 1800 is set to 1600 while one at 900 keeps 900; peek and height always get the same
     * value.
     */
    private fun updateSheetHeight() {
        val view = getView() ?: return
        val calculatedHeight = view.getHeight()
        val maxHeight = computeSheetHeight()
        // Never grow past the configured maximum sheet height
        val finalHeight = if (calculatedHeight > maxHeight) maxHeight else calculatedHeight
        setPeekHeight(view, finalHeight)
        BottomSheetHeightUtils.setHeight(view, finalHeight)
    }

    /**
     * Draws the view's current state into a new bitmap sized from its present width and height.
     */
    private fun captureViewBitmap(view: View): Bitmap {
        val width = view.getWidth()
        val height = view.getHeight()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The manager comes from SmoothScrollGridLayoutManager with SpanItemProvider for this sheet,
     * and item prefetch is turned on.
     */
    private fun createLinearLayoutManager(): RecyclerView.LayoutManager {
        val spanConfig = SpanItemProvider(this)
        val manager: LinearLayoutManager = SmoothScrollGridLayoutManager(this, requireContext(), spanConfig)
        manager.isItemPrefetchEnabled = true
        return manager
    }

    /**
     * Example: a 2000-pixel screen with no model height gives 2000 × 0.8 = 1600; a model height of
     * 0.5 gives 1000.
     */
    private fun computeSheetHeight(): Int =
        (resources.displayMetrics.heightPixels * (sheetData?.height ?: heightRatio)).toInt()

    override fun onButtonClicked(button: ButtonData?) {
        listener?.onActionItemClicked(button?.clickAction)
    }

    /**
     * Clears the spinners on both fixed buttons and on the first ZButtonItemData in the list,
     * undoing the loading states set by setButtonClickAction and the ZButtonItemVR callback.
     */
    fun resetButtonLoading() {
        setButtonLoading(false, primaryButton)
        setButtonLoading(false, secondaryButton)

        val buttonList = adapter?.getCurrentDataset()
        val buttonItem = buttonList?.firstOrNull { it is ZButtonItemData } as? RecyclerItemData
        buttonItem?.let {
            (it as ZButtonItemData).setLoading(false)
            adapter?.updateItem(it)
        }
    }

    /**
     * Before the adapter exists the comparison is null == 0, which is false, so an unbuilt sheet
     * does not report itself empty.
     */
    fun isListEmpty(): Boolean =
        adapter?.getItemCount() == 0

    /**
     * Forwards to the view model; before initSheet creates it the call does nothing.
     */
    fun updateSheetData(data: UpiGenericBottomSheetData) {
        viewModel?.updateData(data)
    }

    override fun getTheme(): Int = StyleRes.sheet_theme

    /**
     * Replaces the adapter's item at that position; nothing happens until setupRecyclerView has
     * built the adapter.
     */
    fun updateItemAt(item: RecyclerItemData, position: Int) {
        adapter?.setItem(position, item)
    }

    /**
     * The toggle treats null as not false: false becomes true, while true and null both become
     * false. The new state is sent as an AccordionExpandPayload to the item matched by
     * ItemMatcher, and after layout the list scrolls to that item if it is now expanded.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        data.isExpanded = data.isExpanded == false
        adapter?.let { adapter ->
            AdapterUpdateUtils.updateItem(
                adapter,
                AccordionExpandPayload(data.isExpanded),
                ItemMatcher(data)
            )
        }
        snippetRecyclerView?.let { rv ->
            ViewUtils.runAfterLayout(rv) {
                scrollToExpandedItem(data, rv)
            }
        }
    }

    /**
     * Runs only while an activity is attached. The init model is read from the arguments, which
     * survive recreation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (getActivity() != null) {
            initSheet(getArguments())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The parent fragment is checked first, so a sheet shown from a child fragment reports there
     * rather than to its activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? UpiGenericBottomSheetListener
            ?: getActivity() as? UpiGenericBottomSheetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the sheet_style theme.
        setStyle(0, StyleRes.sheet_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through a wrapper carrying content_theme so the layout's widgets resolve that
        // theme, caches each view used later in a field, and rounds the root's corners by
        // spacing_small.
        val wrapper = ContextThemeWrapper(getActivity(), StyleRes.content_theme)
        val inflated = View.inflate(wrapper, Layouts.upi_generic_bottom_sheet, container)

        fragmentContainer = inflated.findViewById(Ids.fragment_container)
        imageIcon = inflated.findViewById(Ids.image_icon)
        separatorContainer = inflated.findViewById(Ids.separator_container)
        rightIcon = inflated.findViewById(Ids.right_icon)
        separatorImage = inflated.findViewById(Ids.separator_image)
        crossIcon = inflated.findViewById(Ids.cross_icon)
        genericView = inflated.findViewById(Ids.no_content_view)
        textBottom = inflated.findViewById(Ids.bottom_text)
        primaryButton = inflated.findViewById(Ids.primary_button)
        secondaryButton = inflated.findViewById(Ids.secondary_button)
        snippetRecyclerView = inflated.findViewById(Ids.recycler_view)
        progressBar = inflated.findViewById(Ids.progress_bar)
        buttonFrameContainer = inflated.findViewById(Ids.button_frame_container)
        snackBarContainer = inflated.findViewById(Ids.snackbar_container)
        snippetContainer = inflated.findViewById(Ids.snippet_container)
        snackBarTextView = inflated.findViewById(Ids.snackbar_text)
        buttonContainer = inflated.findViewById(Ids.button_container)

        separatorContainerTitleContainer =
            inflated.findViewById(Ids.title_container)
        textSnippetViewTop =
            separatorContainerTitleContainer?.findViewById(Ids.title)
        textSnippetViewBottom =
            separatorContainerTitleContainer?.findViewById(Ids.subtitle)

        ViewUtils.setCornerRadius(
            inflated,
            ResourceUtils.getDimension(Dimens.spacing_small)
        )

        return inflated
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host is told first, with whether the dismiss came through an animated close and with
        // the model; the view model hears of it only in that case. Example: closeSheet() without
        // arguments sets the flag false, so the host gets false and onDismissed is skipped.
        listener?.onSheetDismissed(dismissAllowed, sheetData)
        if (dismissAllowed) {
            viewModel?.onDismissed()
        }
        super.onDismiss(dialog)
    }

    /**
     * Scrolls the sheet's list to the given accordion item once it is expanded. Only an explicit
     * true scrolls; a null expanded state counts as collapsed. The sheet's own list is scrolled,
     * not the view passed in; nothing happens while the sheet has no adapter.
     */
    private fun scrollToExpandedItem(data: AccordionSnippetDataType1, recyclerView: RecyclerView) {
        if (data.isExpanded == true) {
            val list = adapter?.getCurrentDataset() ?: return
            val index = list.indexOf(data)
            snippetRecyclerView?.smoothScrollToPosition(index)
        }
    }

    /**
     * Only the first accordion item is checked; if it is expanded it is closed through the same
     * path as a tap, then the list scrolls to the top after layout, which lets a snapshot start
     * from the first row.
     */
    fun collapseAccordionAndScrollTop() {
        adapter?.getCurrentDataset()?.let { list ->
            val accordionItem = list.firstOrNull { it is AccordionSnippetDataType1 }
            if (accordionItem != null) {
                val expandedItem =
                    if ((accordionItem as AccordionSnippetDataType1).isExpanded == true) accordionItem else null
                expandedItem?.let { onAccordionSnippetType1ExpandClicked(it) }
            }
        }
        snippetRecyclerView?.let { rv ->
            ViewUtils.runAfterLayout(rv) {
                snippetRecyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    fun closeSheet(isWithAnimation: Boolean = false) {
        // The flag is set before dismiss so onDismiss reads the matching value; with an invalid
        // activity the flag still changes but the sheet stays open.
        dismissAllowed = isWithAnimation
        if (!ListUtils.isActivityInvalid(getActivity())) {
            dismiss()
        }
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {}

    /**
     * All type 32 clicks reach the host through notifyShare without a bitmap, using the bottom
     * button's, the bottom-right button's or the snippet's own action.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetType32Data?) {
        val button = data?.bottomButton
        notifyShare(button?.clickAction)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetType32Data?) {
        val button = data?.bottomRightButton
        notifyShare(button?.clickAction)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetType32Data?) {
        notifyShare(data?.clickAction)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        listener?.onActionItemClicked(data?.clickAction)
    }

    /**
     * The tags are compared with the model's type to pick per-sheet layout changes such as margins
     * and minimum list height.
     */
    companion object {
        private const val unlockProPlusTag = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        private const val offerInfoTag = "offer_info"
        private const val callMaskingTag = "call_masking_bottom_sheet"
        private const val walletAutopayCancelTag = "wallet_autopay_cancel"
        private const val customerNumberSharingTag = "customer_number_sharing"

        /**
         * Computed once when the companion initializes, from the display height at that moment, as
         * ListUtils.getPercentage of it with 30.
         */
        private val defaultHeight =
            ListUtils.getPercentage(ResourceUtils.getDisplayMetrics().heightPixels, 30)

        /**
         * The argument key "init_model" must match the one initSheet reads; the model travels as a
         * Serializable in the arguments, so it is still there when the fragment is recreated.
         */
        fun newInstance(data: UpiGenericBottomSheetData): UpiGenericBottomSheet {
            val sheet = UpiGenericBottomSheet()
            val bundle = Bundle().apply {
                putSerializable("init_model", data)
            }
            sheet.setArguments(bundle)
            return sheet
        }
    }

    interface DismissibleSheet {
        fun canDismiss(): Boolean
    }
}

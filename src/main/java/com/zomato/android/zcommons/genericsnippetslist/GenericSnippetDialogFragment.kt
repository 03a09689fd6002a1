/*
 * Shows a card-style dialog that lists snippets from a serialized GenericDialogData, with an
 * optional footer of separators, title texts, an image-and-text bottom container and up to two
 * buttons. The lifecycle sets it up in order: onAttach picks the action listener, onViewCreated
 * binds the views, onActivityCreated restores the model, builds the grid RecyclerView and fills
 * every view in setData, and onResume caps the list height once the layout has been measured.
 * Before items reach the adapter, some snippet types get their padding, spacing or card styling
 * adjusted. Clicks from snippets and footer buttons go to the listener, and a "dismiss" action
 * closes the dialog instead.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.AttrRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.StyleRes
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.android.zcommons.utils.ui.InteractionSourceConfig
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.views.fragments.BaseCommonKitDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.zbutton.ZButtonSnippetData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenResources
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemProvider
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.PillViewUtils
import com.zomato.ui.lib.utils.RendererBuilder
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemProvider

/**
 * The lateinit views below are bound in onViewCreated, so setupRecyclerView and setData must run
 * after it, which onActivityCreated ensures.
 */
class GenericSnippetDialogFragment : BaseCommonKitDialogFragment() {
    private lateinit var root: CardView
    private lateinit var recyclerView: ZTouchInterceptRecyclerView
    private lateinit var bottomButton: ZButton
    private lateinit var bottomButton2: ZButton
    private lateinit var footerSubtitle: ZTextView
    private lateinit var footerTitle: ZTextView
    private lateinit var footerContainer: LinearLayout
    private lateinit var bottomContainer: LinearLayout
    private lateinit var bottomContainerTitle: ZTextView
    private lateinit var bottomContainerStartImage: ZRoundedImageView
    private lateinit var footerSeparator: GenericSeparatorView
    private lateinit var footerSeparator2: GenericSeparatorView

    /**
     * Stays null until onActivityCreated restores it; most setup code treats a null model as
     * "nothing to show" and falls back to defaults such as a non-cancellable dialog.
     */
    private var initModel: GenericDialogData? = null
    private var adapter: AdapterViewTypes? = null
    private var listener: GenericSnippetActionListener? = null

    private fun restoreModel(bundle: Bundle?) {
        // Reads the "init_model" key; a missing key or a value of another type leaves initModel
        // null rather than throwing.
        initModel = bundle?.getSerializable("init_model") as? GenericDialogData
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The setup runs only while an activity is attached; without one the model is not restored
        // and no views are filled.
        activity?.apply {
            // Arguments take precedence over a saved-state bundle.
            val modelBundle = arguments ?: bundle
            restoreModel(modelBundle)
            setupRecyclerView()
            setData()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // STYLE_NO_FRAME drops the default dialog frame, so the CardView root in the layout
        // provides the visible card.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleRes.p)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Back presses close the dialog only when cancellableOnOutsideTouch is true; when
                // it is false or null the press is swallowed, which matches the non-cancellable
                // default set in setData.
                initModel?.cancellableOnOutsideTouch?.let { cancellableOnOutsideTouch ->
                    if (cancellableOnOutsideTouch) {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? = layoutInflater.inflate(LayoutRes.b0, viewGroup, false)

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
    }

    private fun setupRecyclerView() {
        // The checks below use requireContext and requireActivity, so returning early avoids an
        // exception when the fragment is detached.
        if (activity == null) return

        // Setup root card
        root.setCardBackgroundColor(ViewUtils2.getThemeColor(requireContext(), ColorToken.COLOR_SURFACE_PRIMARY))

        // Setup recycler view
        recyclerView.setHasFixedSize(true)
        // The span-aware grid layout manager asks this provider for the item at each position; it
        // reads the adapter field at call time, so the adapter can be assigned later in this
        // method.
        val spanLayoutConfigGridLayoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemProvider = object : ItemProvider{
            override fun getItemAtPosition(position: Int): Any? = adapter?.getItem(position)
        })
        spanLayoutConfigGridLayoutManager.isItemPrefetchEnabled = true
        recyclerView.layoutManager = spanLayoutConfigGridLayoutManager

        // Setup adapter
        adapter = AdapterViewTypes(
            RendererBuilder.build(
                SnippetInteractionListener(
                    this, getCommonsTag(), requireActivity()
                ), mutableListOf(EmptySnippetVR())
            )
        )

        // Add Item Decoration
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                ResourceUtils.getDimensionPixelOffset(DimenRes.g1),
                ResourceUtils.getDimensionPixelSize(DimenRes.g1),
            )
        )
        // Each item that implements SpacingProvider supplies its own spacing; for any other item
        // the provider returns null, so only the grid decoration above applies.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                object : SpacingItemDecoration.SpacingConfigurationProvider {
                    override fun getSpacingConfiguration(
                        itemPosition: Int,
                        view: View,
                        parent: RecyclerView,
                    ): SpacingConfiguration? {
                        return (adapter?.getItem(itemPosition) as? SpacingProvider)?.spacingConfiguration
                    }
                }
            )
        )
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the height check until the view has been laid out and has a real height;
        // it repeats on every resume.
        view?.post { adjustRecyclerAndFooter(this) }
    }

    private fun setData() {
        initModel?.let {
            // An impression is tracked each time setData runs with a model present, using the
            // model itself as the payload.
            ExceptionLoggerProvider.getProvider()?.analyticsProvider2?.trackEvent("impression", it)
        }
        dialog?.setCancelable(initModel?.cancellableOnOutsideTouch ?: false)

        // When sidePadding is set, this width replaces the 90% width applied in onViewCreated.
        // Example: a 1080px wide screen at density 3 with sidePadding 16 gives 972 minus 48, so
        // 924px.
        initModel?.sidePadding?.let { sidePadding ->
            val width = (ViewUtils2.getScreenWidth() * 0.9).toInt() - ViewUtils2.dpToPx(sidePadding.toInt())
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog?.setCanceledOnTouchOutside(initModel?.cancellableOnOutsideTouch ?: false)

        initModel?.items?.let {
            // The commons registry filters first; if it returns null the logger provider's filter
            // is tried, and if that is also null an empty list is used, so nothing is added.
            val filteredList = CommonsHandlerRegistry.filterList(getCommonsTag(), it, snippetDataMapper = Companion::filterEmptySnippets, isNestedList = false) ?:
                ExceptionLoggerProvider.getProvider()?.filterList(it, snippetDataMapper = Companion::filterEmptySnippets)
                ?: ArrayList()

            filteredList.forEachIndexed { index, item ->
                val current = item
                // Used only for the button case below, to find whether this button directly
                // follows another button.
                val previous = ListHelper.getAt(filteredList, index-1)

                when (current) {
                    is MultilineTextSnippetDataType2 -> {
                        // Multiline text snippets of type 2 always get a card look and a bottom
                        // spacing, whatever the server sent.
                        current.cardUIData = (CardUIData(
                            ResourceUtils.getDimension(DimenRes.c0),
                            ResourceUtils.getDimension(DimenRes.t)
                        ))
                        current.spacingConfiguration = (UrlUtils.createSpacingConfiguration(
                            bottomSpace = DimenRes.d1
                        ))
                    }

                    is ZTextViewItemProvider -> {
                        // Only text items with a background colour get inner padding, so coloured
                        // text reads as a padded block; items without one keep their layout config
                        // unchanged.
                        if (current.getBgColor() != null) {
                            val snippetData: ZTextViewItemData = current.getItemData()
                            val configData: LayoutConfigData = current.getItemData().layoutConfigData
                            configData.paddingStart = DimenRes.T
                            configData.paddingEnd = DimenRes.T
                            configData.paddingTop = DimenRes.a1
                            configData.paddingBottom = DimenRes.a1
                            snippetData.layoutConfigData = configData
                        }
                    }

                    is ZButtonSnippetData -> {
                        // Top padding goes only on the first button of a run of adjacent buttons,
                        // so buttons stacked together are not spaced apart. Example: for text,
                        // button, button, only the first button is padded.
                        if (previous !is ZButtonSnippetData) {
                            current.getZButtonData().let {
                              it.layoutConfigData.paddingTop = DimenRes.u
                            }
                        }
                    }
                }
            }
            // The adapter was created in setupRecyclerView, which runs before setData, so the
            // filtered items go straight to the list.
            adapter?.addItems(filteredList)
        }

        // Setup separator
        val separatorProvider = GenericSpacingConfiguration()
        // Both footer separators follow the same rule: shown and styled when their data exists,
        // hidden otherwise. They also share one GenericSpacingConfiguration instance.
        val separator = initModel?.footer?.separator
        if (separator != null) {
            footerSeparator.visibility = View.VISIBLE
            with(separator) {
                // If separatorType is null, the separator view is still made visible but gets null
                // data.
                footerSeparator.setData(separatorType?.apply {
                    setColor(separator.colorData)
                    bgColor = separator.bgColor
                    setProvider(separatorProvider)
                })
            }
        } else footerSeparator.visibility = View.GONE
        val separator2 = initModel?.footer?.separator2
        if (separator2 != null) {
            footerSeparator2.visibility = View.VISIBLE
            with(separator2) {
                footerSeparator2.setData(separatorType?.apply {
                    setColor(separator2.colorData)
                    bgColor = separator2.bgColor
                    setProvider(separatorProvider)
                })
            }
        } else footerSeparator2.visibility = View.GONE

        // Set footer data
        ViewUtils2.setTextData(
            footerTitle,
            TextData2.create(
                57,
                initModel?.footer?.title,
                textColorRes = ColorResources.j1
            )
        )
        ViewUtils2.setTextData(
            footerSubtitle,
            TextData2.create(57,
                initModel?.footer?.subtitle1,
                textColorRes = ColorResources.j1
            )
        )
        // Relies on the visibility that setTextData leaves on the two footer texts, so the
        // container is hidden only when both texts end up hidden.
        footerContainer.visibility = if (footerTitle.isVisible || footerSubtitle.isVisible) View.VISIBLE else View.GONE

        // Set bottom container; it stays hidden when there is no data or no context
        var showBottomContainer = false
        // The container is made visible here, but it is hidden again below unless a context is
        // available to build its background.
        initModel?.footer?.bottomContainer?.let { bottomContainerData ->
            bottomContainer.visibility = View.VISIBLE

            ViewUtils2.setTextData(bottomContainerTitle, TextData2.create(22, bottomContainerData.title, colorAttr = AttrRes.f))
            ViewUtils2.applyImageScale(bottomContainerStartImage, bottomContainerData.startImage?.scaleMode ?: ScaleMode.CENTER_INSIDE, ImageView.ScaleType.CENTER_INSIDE)
            PillViewUtils.loadImage(bottomContainerStartImage, bottomContainerData.startImage, 1f, DimenRes.t0)
            // The image is loaded and its config is then applied; scale mode falls back to
            // CENTER_INSIDE when the image data gives none.
            ViewUtils2.setImageConfig(bottomContainerStartImage, ImageDataConfig.create(bottomContainerData.startImage), 1f)

            context?.let { context ->
                val bgColor = ViewUtils2.getColorFromData(context, bottomContainerData.bgColor)?.toInt() ?: ViewUtils2.getThemeColor(requireContext(), ColorToken.COLOR_SURFACE_PRIMARY)

                ViewUtils2.setRoundedBackground(
                    bottomContainer,
                    bgColor,
                    ResourceUtils.getDimension(DimenRes.r),
                    ViewUtils2.getColorFromData(context, bottomContainerData.borderColor)?.toInt() ?: bgColor,
                    ResourceUtils.getDimensionPixelSize(DimenRes.I)
                )
                // Set only after the rounded background is applied, so the container never shows
                // without its background.
                showBottomContainer = true
            }
        }
        if (!showBottomContainer) {
            bottomContainer.visibility = View.GONE
        }

        // Set bottom button
        bottomButton.setButtonData(initModel?.footer?.bottomButton)
        // A click listener is attached only when the button has a click action; otherwise any
        // earlier listener is removed so the button does nothing.
        if (initModel?.footer?.bottomButton?.clickAction != null) {
            bottomButton.setOnClickListener(this::onBottomButtonClicked)
        } else bottomButton.setOnClickListener(null)
        bottomButton2.setButtonData(initModel?.footer?.bottomButton2)
        if (initModel?.footer?.bottomButton2?.clickAction != null) {
            bottomButton2.setOnClickListener(this::onBottomButton2Clicked)
        } else bottomButton2.setOnClickListener(null)
    }

    private fun onBottomButtonClicked(view: View?) {
        var actionData: ActionItemData? = null
        // Click tracking runs before the action unless the button data disables it; the return
        // only leaves this let block.
        initModel?.footer?.bottomButton?.let { bottomButton->
            if (bottomButton.disableClickTracking()) return@let
            ExceptionLoggerProvider.getProvider()?.analyticsProvider2?.trackClick(
                bottomButton
            )
        }
        // For a "dismiss" action, the listener gets the successAction from a DismissActionData
        // payload (null for any other payload type) and the dialog then closes. Any other action
        // goes to the listener and the dialog stays open.
        if (initModel?.footer?.bottomButton?.clickAction?.actionType == "dismiss") {
            listener?.onAction((initModel?.footer?.bottomButton?.clickAction?.payload as? DismissActionData)?.successAction)
            dismiss()
        } else {
            actionData = initModel?.footer?.bottomButton?.clickAction
            listener?.onAction(actionData)
        }
    }

    private fun onBottomButton2Clicked(view: View?) {
        var actionData: ActionItemData? = null
        initModel?.footer?.bottomButton2?.let { bottomButton->
            if (bottomButton.disableClickTracking()) return@let
            ExceptionLoggerProvider.getProvider()?.analyticsProvider2?.trackClick(
                bottomButton
            )
        }
        // Unlike the first button, a "dismiss" here closes the dialog without calling the
        // listener.
        if (initModel?.footer?.bottomButton2?.clickAction?.actionType == "dismiss") {
            dismiss()
        } else {
            actionData = initModel?.footer?.bottomButton2?.clickAction
            listener?.onAction(actionData)
        }
    }

    /**
     * Routes snippet interactions from the adapter back to the fragment's listener, under the
     * interaction source key passed to the base config.
     */
    class SnippetInteractionListener(
        private val fragment: GenericSnippetDialogFragment,
        commonsTag: String?,
        activity: FragmentActivity,
    ) : InteractionSourceConfig(
        commonsTag,
        activity,
        "key_interaction_source_generic_dialog_fragment"
    ) {
        override fun onActionItemClicked(actionItemData: ActionItemData, isDoubleTap: Boolean) {
            // Every action item click is forwarded as is; the dialog does not close on its own.
            fragment.listener?.onAction(actionItemData)
        }

        override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
            // A "dismiss" action on this snippet's right button closes the dialog directly; all
            // other actions go to the base handling.
            if (data?.rightButtonData?.clickAction?.actionType == "dismiss") {
                fragment.dismiss()
            } else {
                super.onTextSnippetType15RightButtonClicked(data)
            }
        }
    }

    /**
     * Spacing given to the footer separators: top spacing from Y0, the same g1 offset on the left
     * and right, and no bottom spacing.
     */
    class GenericSpacingConfiguration : SpacingConfiguration {
        override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(DimenRes.Y0)

        override fun getBottomSpacing(): Int = 0

        override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(DimenRes.g1)

        override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(DimenRes.g1)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener wins over the activity; if neither
        // implements it, listener stays null and actions are dropped.
        listener = parentFragment as? GenericSnippetActionListener ?: activity as? GenericSnippetActionListener
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        recyclerView = view.findViewById(IdRes.O5)
        root = view.findViewById(IdRes.g6)
        bottomButton = view.findViewById(IdRes.S)
        bottomButton2 = view.findViewById(IdRes.V)
        footerTitle = view.findViewById(IdRes.A2)
        footerSubtitle = view.findViewById(IdRes.z2)
        footerContainer = view.findViewById(IdRes.w2)
        bottomContainer = view.findViewById(IdRes.c0)
        bottomContainerTitle = view.findViewById(IdRes.e0)
        bottomContainerStartImage = view.findViewById(IdRes.d0)
        footerSeparator = view.findViewById(IdRes.x2)
        footerSeparator2 = view.findViewById(IdRes.y2)
        // Sets the default dialog width to 90% of the screen with wrap-content height; setData may
        // narrow it when sidePadding is present.
        dialog?.window?.setLayout((ViewUtils2.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private fun adjustRecyclerAndFooter(fragment: GenericSnippetDialogFragment) {
            // The list is capped only when the measured dialog is taller than the ratio of the
            // screen height, which defaults to 0.5. When capped, the list height uses the same
            // ratio, which defaults to 0.3. Example: on a 2000px screen with no ratio, a 1200px
            // dialog passes the 1000px limit and the list becomes 600px tall.
            if ((fragment.view?.height ?: 0) > (ViewUtils2.getScreenHeight() * (fragment.initModel?.dialogHeightRatio ?: 0.5f)).toInt()) {
                fragment.recyclerView.apply {
                    layoutParams = layoutParams?.apply {
                        height = (ViewUtils2.getScreenHeight() * (fragment.initModel?.dialogHeightRatio ?: 0.3f)).toInt()
                    }
                    isVerticalScrollBarEnabled = true
                }
                // Raising the footer shows it as a layer above the list, which now scrolls beneath
                // it; without a context the elevation is 0.
                fragment.footerContainer.elevation = fragment.context?.let {
                    ViewUtils2.getDimension(it, DimenResources.L3)
                } ?: 0f
            }
        }

        /**
         * Mapper passed to the list filters. For an EmptySnippetData it returns a one-item list
         * with shouldRemoveOffset copied from the snippet config; for any other snippet it returns
         * an empty list.
         */
        private fun filterEmptySnippets(it: SnippetResponseData): MutableList<Any?> =
            mutableListOf<Any?>().apply {
                if (it.snippetData is EmptySnippetData) {
                    add((it.snippetData as EmptySnippetData).apply {
                        shouldRemoveOffset = it.snippetConfig?.shouldRemoveOffset
                    })
                }
            }
    }
}

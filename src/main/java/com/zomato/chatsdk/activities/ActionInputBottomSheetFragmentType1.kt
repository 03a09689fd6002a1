/*
 * Shows a non-cancelable bottom sheet that offers a list of snippets, optional per-action buttons
 * and a main action button, and reports the chosen action back to the hosting context. Arguments
 * packed by createInstance are read in onCreate, and onViewCreated then binds the views and builds
 * the list through setData and setupRecyclerView. Quantity and radio events from the list
 * renderers flow through the interaction provider, which mutates the item data in place, refreshes
 * the adapter, notifies the listener and re-checks the confirm button. Once the list has laid out,
 * fixDialogHeight caps the sheet at 80% of the screen by shrinking the RecyclerView.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.ChatSdkDimens2
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkStyles
import com.zomato.chatsdk.activities.helpers.BottomSheetInteractionProvider
import com.zomato.chatsdk.activities.helpers.ItemTouchHelperCallback
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatSheetCallbacks
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.data.ZiaMessage
import com.zomato.chatsdk.chatuikit.helpers.AdapterFactory
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemQuantityPayload
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.utils.helpers.ChatSheetListener
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data as RadioButtonSnippet3Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import java.io.Serializable

class ActionInputBottomSheetFragmentType1 : BaseBottomSheetProviderChatSDKFragment(), ChatSheetCallbacks {

    /**
     * Deserialized from the arguments in onCreate, so it is null until then; every later step
     * reads it through safe calls.
     */
    var inputData: ActionInputData? = null
        private set
    private var parentMessageData: ZiaMessage? = null
    private var selectedSnippetData: Any? = null
    /**
     * Set in onAttach only when the hosting context implements ActionInputListener; otherwise it
     * stays null and every callback below is skipped.
     */
    var listener: ActionInputListener? = null
        private set

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var actionButton: ZButton? = null
    private var buttonContainer: LinearLayout? = null
    private var imageView: ZRoundedImageView? = null
    private var closeIcon: ZIconFontTextView? = null
    private var backgroundLayout: ConstraintLayout? = null

    private var adapter: AdapterViewTypes? = null

    companion object {
        fun createInstance(
            inputData: ActionInputData,
            parentMessageData: ZiaMessage?,
            selectedSnippetData: Any?
        ): ActionInputBottomSheetFragmentType1 {
            val fragment = ActionInputBottomSheetFragmentType1()
            val bundle = Bundle()
            bundle.putSerializable("DATA", inputData)
            // A parent message or selected snippet that is not Serializable is stored as null
            // here, so it comes back as null in onCreate.
            bundle.putSerializable("PARENT_MESSAGE_DATA", parentMessageData as? Serializable)
            bundle.putSerializable("SELECTED_SNIPPET_DATA", selectedSnippetData as? Serializable)

            fragment.arguments = bundle
            // Marks the dialog as not cancelable, so it is left through the close icon or one of
            // the buttons, each of which reports to the listener first.
            fragment.isCancelable = false
            return fragment
        }
    }

    // Disables the first container button while any multi-selection snippet has nothing selected
    private fun updateConfirmButtonState() {
        val buttonView = buttonContainer?.getChildAt(0)

        val hasZeroQuantities = adapter?.getItems()
            ?.filterIsInstance<ChatMultiItemSelectionSnippetData>()
            ?.any { it.totalSelectedItemsCount == 0 } ?: false

        if (hasZeroQuantities)
            buttonView?.isEnabled = false
        else
            buttonView?.isEnabled = true
    }

    /**
     * Builds the renderer list for the adapter; every renderer shares this one provider, so its
     * callbacks act on this fragment's adapter, inputData and listener.
     */
    private fun createInteractionProvider(): ArrayList<Any> {
        return AdapterFactory.createRenderers(object : BottomSheetInteractionProvider {
            override fun onShowMessage(data: ActionData) {
                showMessageToast(data)
            }

            override fun onQuantityIncrease(data: ActionData, uniqueToken: String?, itemId: String?, itemDataId: String?) {
                // Example: quantity 2, step 3 and maxQuantity 4 give 5, which is over the limit,
                // so the item's message is toasted and nothing changes; with no maxQuantity, the
                // cap is Integer.MAX_VALUE.
                val q_step = data.quantityStep ?: 1
                val newQuantity = data.quantity + q_step
                val maxQuantity = data.maxQuantity ?: Integer.MAX_VALUE

                if (newQuantity > maxQuantity) {
                    showMessageToast(data)
                    return
                }

                // The step is mutated into the shared ActionData first, so the listener and the
                // renderer payload both see the new value.
                data.quantity = newQuantity
                // Passes the signed step as the delta, so the snippet's total count moves by the
                // same amount as this item.
                updateItemQuantity(uniqueToken, itemId, itemDataId, data.quantity, q_step)
                listener?.onSnippetQuantityChanged(
                    parentMessageData = parentMessageData,
                    selectedSnippetData = selectedSnippetData,
                    uniqueToken = uniqueToken,
                    itemId = itemId,
                    itemSelectionSectonId = itemDataId,
                    newQuantity = data.quantity
                )
                updateConfirmButtonState()
            }

            override fun onQuantityDecrease(data: ActionData, uniqueToken: String?, itemId: String?, itemDataId: String?) {
                val q_step = data.quantityStep ?: 1
                val newQuantity = data.quantity - q_step

                // Example: quantity 1 with step 2 would give -1, so the call returns without
                // touching data or notifying anyone; there is no toast on this side.
                if (newQuantity < 0) return

                data.quantity = newQuantity
                // The negated step lowers the multi-selection total by the same amount.
                updateItemQuantity(uniqueToken, itemId, itemDataId, data.quantity, -1 * q_step)
                listener?.onSnippetQuantityChanged(
                    parentMessageData = parentMessageData,
                    selectedSnippetData = selectedSnippetData,
                    uniqueToken = uniqueToken,
                    itemId = itemId,
                    itemSelectionSectonId = itemDataId,
                    newQuantity = data.quantity
                )
                updateConfirmButtonState()
            }

            override fun onRadioButtonSnippet3SelectedChanged(selectedRadioData: RadioButtonSnippet3Data?) {
                // Clears every radio item and marks only the one whose id matches; a null
                // selection leaves all of them unselected.
                inputData?.items?.filterIsInstance<RadioButtonSnippet3Data>()?.forEach {
                    it.isDefaultSelected = it.id == selectedRadioData?.id
                }
                // Re-sends the whole item list so the renderers redraw the new selection state.
                inputData?.items?.let { adapter?.setItems(it) }
                handleRadioClickAction(selectedRadioData)
            }
        })
    }

    private fun showMessageToast(data: ActionData?) {
        data?.message?.let { msg ->
            ViewHelper.showToast(context, msg)
        }
    }

    /**
     * Here `quantity` is a signed delta and `newQuantity` is the item's absolute value sent in the
     * payload. The lookup runs from the snippet (itemDataId) to its section (itemId) to the action
     * (uniqueToken).
     */
    private fun updateItemQuantity(uniqueToken: String?, itemId: String?, itemDataId: String?, newQuantity: Int, quantity: Int) {
        if (uniqueToken.isNullOrEmpty()
            || itemId.isNullOrEmpty()
            || itemDataId.isNullOrEmpty()) {
            return
        }

        val items = adapter?.getItems() ?: return
        val itemIndex = items.indexOfFirst { item ->
            (item as? ChatMultiItemSelectionSnippetData)?.id == itemDataId
        }

        if (itemIndex == -1) return
        val itemData = ListUtils2.getSafely(items, itemIndex) as? ChatMultiItemSelectionSnippetData
        // Example: a total of 1 with delta -3 gives -2, which is clamped to 0. The total is
        // updated even when the later section or action lookup fails.
        val totalCount = itemData?.totalSelectedItemsCount?.plus(quantity) ?: 0
        itemData?.totalSelectedItemsCount = if (totalCount <= 0) 0 else totalCount

        val snippetsData = itemData?.itemSelectionSections ?: return

        val sectionIndex = snippetsData.indexOfFirst { snippetData ->
            snippetData.id == itemId
        }

        if (sectionIndex == -1) return

        val snippetData = ListUtils2.getSafely(snippetsData, sectionIndex)
        val actionsData = snippetData?.itemSelectionSnippetsData ?: return

        val actionData = actionsData.find { actionData ->
            actionData.itemId == uniqueToken
        }
        // Only a matched action triggers a partial rebind; the ItemQuantityPayload lets the
        // renderer update one quantity without a full rebind.
        actionData?.let {
            adapter?.notifyItemChanged(itemIndex, ItemQuantityPayload(itemId, uniqueToken, newQuantity))
        }
    }

    interface ActionInputListener : ChatSheetListener {
        fun onActionSelected(
            action: Any?,
            parentMessageData: ZiaMessage?,
            selectedSnippetData: Any?
        )
        fun onSnippetQuantityChanged(
            parentMessageData: ZiaMessage?,
            selectedSnippetData: Any?,
            uniqueToken: String?,
            itemId: String?,
            itemSelectionSectonId: String?,
            newQuantity: Int?
        )
    }

    /**
     * For the action type matched here, copies the radio item's click action into buttonData; the
     * action button's listener reads clickAction at click time, so the next confirm sends this
     * action.
     */
    private fun handleRadioClickAction(selectedRadioData: RadioButtonSnippet3Data?) {
        val actionType = selectedRadioData?.clickAction?.actionType
        when (actionType) {
            "change_message_sending_client_id" -> {
                inputData?.buttonData?.clickAction = selectedRadioData?.clickAction
            }
        }
    }

    override fun onSheetBackPressed() {
        // Reports a null action, the same signal the close icon sends, but does not dismiss here.
        listener?.onActionSelected(null, parentMessageData, selectedSnippetData)
    }

    /**
     * Posted so the heights are read after the current layout pass. Example: a screen height of
     * 2000 gives a max of 1600; with the sheet at 1800, the other views at 500 and RecyclerView
     * margins of 40, the list is fixed at 1060.
     */
    private fun fixDialogHeight() {
        view?.post {
            val dialogView = view ?: return@post
            val currentHeight = dialogView.height
            val maxHeight = getMaxHeight()

            if (currentHeight > maxHeight) {
                // Calculate heights of all other views
                val closeIconHeight = closeIcon?.run { getViewHeightWithMarginAndVisibility(this) } ?: 0
                val titleHeight = titleView?.run { getViewHeightWithMarginAndVisibility(this) } ?: 0
                val subtitleHeight = subtitleView?.run { getViewHeightWithMarginAndVisibility(this) } ?: 0
                val buttonContainerHeight = buttonContainer?.run { getViewHeightWithMarginAndVisibility(this) } ?: 0
                val actionButtonHeight = actionButton?.run { getViewHeightWithMarginAndVisibility(this) } ?: 0

                // Calculate RecyclerView margins (excluding height)
                val recyclerViewPadding = recyclerView?.let {
                    // Subtracting measuredHeight from the height with margins leaves only the
                    // RecyclerView's own margins.
                    ViewUtils2.getHeightWithMargins(it) - it.measuredHeight
                } ?: 0

                // Calculate available height for RecyclerView
                val availableHeight = maxHeight - closeIconHeight - titleHeight - subtitleHeight - buttonContainerHeight - actionButtonHeight - recyclerViewPadding
                recyclerView?.layoutParams?.height = availableHeight
                recyclerView?.requestLayout()

                // Configure bottom sheet
                val bottomSheet = dialogView.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            } else {
                // Content that fits gets its list back to wrap_content, undoing a cap set by an
                // earlier pass.
                recyclerView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                recyclerView?.requestLayout()
            }
        }
    }

    private fun getMaxHeight(): Int {
        return (ViewUtils2.getScreenHeight() * 0.8).toInt()
    }

    /**
     * Gone or invisible views add nothing to the height subtracted from the cap.
     */
    private fun getViewHeightWithMarginAndVisibility(view: View): Int {
        return if (view.isVisible) {
            ViewUtils2.getHeightWithMargins(view)
        } else {
            0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as? ActionInputListener)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, ChatSdkStyles.bottomSheetDialogTheme)
        // Must run before onViewCreated, because setData and setupRecyclerView read these fields.
        inputData = arguments?.getSerializable("DATA") as? ActionInputData
        parentMessageData = arguments?.getSerializable("PARENT_MESSAGE_DATA") as? ZiaMessage
        selectedSnippetData = arguments?.getSerializable("SELECTED_SNIPPET_DATA")
        // Tracks the open event once per fragment creation, including when the fragment is
        // recreated.
        AnalyticsTracker2.trackEvent("ACTIONABLE_BOTTOM_SHEET_OPENED")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return ChatHelpers.getThemedInflater(this, inflater).inflate(ChatLayouts.action_input_bottom_sheet_type1, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        buttonContainer = view.findViewById(ChatSdkIds.button_container)
        closeIcon = view.findViewById(ChatSdkIds.close_icon)
        backgroundLayout = view.findViewById(ChatSdkIds.root_layout)
        subtitleView = view.findViewById(ChatSdkIds.subtitle)
        titleView = view.findViewById(ChatSdkIds.title)
        recyclerView = view.findViewById(ChatSdkIds.recycler_view)
        actionButton = view.findViewById(ChatSdkIds.action_button)
        imageView = view.findViewById(ChatSdkIds.image)

        backgroundLayout?.apply {
            ViewUtils2.setCornerRadius(
                this,
                ResourceResolver.getDimension(ChatSdkDimens2.sheet_corner_radius)
            )
        }

        // The close icon and the data are set only after every view reference above has been
        // resolved.
        setupCloseIcon()
        setData()
    }

    private fun applyBackgroundColor() {
        // Uses the color from inputData.bgColor; when that yields null or there is no context, it
        // falls back to the primary surface color token.
        backgroundLayout?.setBackgroundColor(context?.let {
            ViewUtils2.getColorFromData(it, inputData?.bgColor)
        } ?: context?.let {
            ViewUtils2.getColorFromToken(it, ColorToken.COLOR_SURFACE_PRIMARY)
        } ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY) )
    }

    private fun setupCloseIcon() {
        closeIcon?.also { icon ->
            icon.setTextColor(
                ContextCompat.getColor(requireContext(), ChatSdkColors.close_icon_color)
            )
        }
        closeIcon?.setOnClickListener {
            listener?.onActionSelected(null, parentMessageData, selectedSnippetData)
            dismiss()
        }
    }

    private fun setData() {
        titleView?.run {
            ViewUtils2.setTextData(this, TextData2.create(25, inputData?.title))
        }
        subtitleView?.run {
            ViewUtils2.setTextData(this, TextData2.create(22, inputData?.subtitle, colorRes = ChatSdkColors.subtitle_text_color))
        }
        // One full-width button is added for each buttonActions entry; each sends its own action
        // and then dismisses. Its first child is the button that updateConfirmButtonState enables
        // or disables.
        buttonContainer?.apply {
            context?.let { ctx ->
                inputData?.buttonActions?.forEach { buttonInfo ->
                    val buttonView = ZButton(ctx).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = ViewUtils2.getDimensionPixelOffset(ctx, ChatSdkDimens2.button_top_margin)
                        }
                        setButtonData(buttonInfo.title)
                        setOnClickListener {
                            listener?.onActionSelected(buttonInfo.action, parentMessageData, selectedSnippetData)
                            dismiss()
                        }
                    }
                    buttonContainer?.addView(buttonView)
                }
            }
        }
        // Runs before updateConfirmButtonState so the adapter already holds the items it checks.
        setupRecyclerView()

        actionButton?.run {
            setButtonData(inputData?.buttonData)
        }
        val buttonData = inputData?.buttonData
        // Without buttonData the action button gets no click listener.
        if (buttonData != null) {
            actionButton?.setOnClickListener {
                listener?.onActionSelected(buttonData.clickAction, parentMessageData, selectedSnippetData)
                dismiss()
            }
        }

        imageView?.let { ViewUtils2.setImageSize(
            it,
            inputData?.image,
            ChatSdkDimens2.image_size,
            ChatSdkDimens2.image_size
        ) }
        ViewUtils2.loadImage(imageView, ImageDataConfig.create(inputData?.image))
        // If the button container has no children, getChildAt(0) gives null and this has no
        // effect.
        updateConfirmButtonState()
        applyBackgroundColor()
    }

    private fun setupRecyclerView() {
        recyclerView?.let {
            // An empty or null item list hides the list and skips the adapter, so adapter stays
            // null and the quantity callbacks and the confirm check find no items.
            if (CollectionUtils.isEmpty(inputData?.items)) {
                it.visibility = View.GONE
                return
            }
            it.visibility = View.VISIBLE
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                it.context,
                1,
                1
            )
            val interactionProvider = createInteractionProvider()
            adapter = AdapterViewTypes(interactionProvider)
            recyclerView?.apply {
                // The adapter was assigned on the line above, so the non-null assertion holds
                // here.
                addItemDecoration(SpacingItemDecoration(ItemTouchHelperCallback(this@ActionInputBottomSheetFragmentType1.adapter!!)))
            }
            it.adapter = adapter
            inputData?.items?.let { items ->
                adapter?.setItems(items)
                recyclerView?.let {
                    // Height correction waits for the first layout so the child heights it
                    // measures are real.
                    ViewUtils2.runAfterLayout(it) {
                        fixDialogHeight()
                    }
                }
            }
        }
    }
}

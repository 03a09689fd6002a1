/*
 * Shows a chat form's list of selectable items, fetched for one question in one conversation, with
 * a back icon, a title, a subtitle and a submit button. newInstance stores the form data and both
 * ids as arguments. onCreate builds the view model, subscribes to its LiveData and then asks it to
 * fetch. Every response state passes through handleResponseState, which switches between the
 * no-content view (loading, error) and the list. Taps in the item renderer go to the view model,
 * which reports back per-item counts and whether submit is allowed. Submit passes the view model's
 * data to the host Listener and closes the fragment.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.helpers.ItemSelectionDividerConfigProvider
import com.zomato.chatsdk.activities.helpers.ItemSelectionSpacingConfigProvider
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatFormData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ItemSelectionV2ApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.chatsdk.chatuikit.helpers.ChatUtils2Helper
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemSelectionV2VR
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ItemSelectionV2Snippet
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.ChatSdkDimens
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.curator.ItemDataFactory
import com.zomato.chatsdk.curator.NoContentDataFactory
import com.zomato.chatsdk.repositories.ChatDataHolder
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.helpers.ChatSheetListener
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.viewmodels.ItemSelectionV2ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData2.TextDataBuilder
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.icontext.IconTextViewRendererType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

import java.lang.ref.WeakReference

class ItemSelectionV2Fragment : BaseFragment() {

    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var submitButton: ZButton? = null
    private var recyclerView: RecyclerView? = null
    private var containerLayout: LinearLayout? = null
    /**
     * Set only in initViewModel, so it is null until onCreate runs; until then the safe calls in
     * the adapter callbacks and observers do nothing.
     */
    var viewModel: ItemSelectionV2ViewModel? = null
        private set
    private var noContentView: ChatSDKNoContentView? = null
    private var backIcon: ZIconFontTextView? = null
    /**
     * Stays null unless the hosting context implements Listener, in which case submit results and
     * logout errors are silently dropped.
     */
    private var listener: Listener? = null
    private var appBarLayout: AppBarLayout? = null
    private var toolbar: Toolbar? = null
    /**
     * Built with the fragment rather than with its views, so the same adapter and its items
     * outlive view recreation. Selection taps pass only the ActionData id to the view model; the
     * visible count changes later, through updateItemSelection.
     */
    private val adapter = AdapterViewTypes(
        listOf(
            ItemSelectionV2VR(object : ItemSelectionV2Snippet.ItemSelectionV2Interaction {
                override fun onItemSelected(data: ActionData) {
                    viewModel?.selectItem(data.id)
                }

                override fun onItemDeselected(data: ActionData) {
                    viewModel?.deselectItem(data.id)
                }
            }),
            IconTextViewRendererType1(),
            ZSeparatorWithTextVR()
        )
    )

    companion object {
        // Arguments are the only channel for this data, so loadItems, setupViews and the submit
        // flow all read it back from the Bundle rather than from fields.
        fun newInstance(
            inputData: ChatFormData?,
            questionId: String?,
            conversationId: String?
        ): ItemSelectionV2Fragment {
            val fragment = ItemSelectionV2Fragment()
            val args = Bundle().apply {
                putSerializable(ARG_INPUT_DATA, inputData)
                putString(ARG_QUESTION_ID, questionId)
                putString(ARG_CONVERSATION_ID, conversationId)
            }
            fragment.arguments = args
            return fragment
        }

        private const val ARG_INPUT_DATA = "ARG_INPUT_DATA"
        private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
        private const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
    }

    /**
     * If either id is missing, it tracks an event naming which one, shows the generic error toast
     * and fetches nothing. A missing or non-ChatFormData input only makes params null; the fetch
     * still runs.
     */
    private fun loadItems() {
        val questionId = arguments?.getString(ARG_QUESTION_ID)
        if (questionId == null) {
            AnalyticsTracker2.trackEvent("ITEM_SELECTION_V2_QUESTION_ID")
            showMessage(StringProvider.getString(ChatSdkStrings.generic_error_message))
            return
        }
        val conversationId = arguments?.getString(ARG_CONVERSATION_ID)
        if (conversationId == null) {
            AnalyticsTracker2.trackEvent("ITEM_SELECTION_V2_CONVERSATION_ID")
            showMessage(StringProvider.getString(ChatSdkStrings.generic_error_message))
            return
        }

        viewModel?.fetchItems(
            questionId,
            conversationId,
            (arguments?.getSerializable(ARG_INPUT_DATA) as? ChatFormData)?.params
        )
    }

    /**
     * Falls back to the default background colour from resources when there is no context; with a
     * context, getColorFromData decides the colour.
     */
    private fun applyBackgroundColor(colorData: ColorData?) {
        containerLayout?.let { container ->
            val backgroundColor = context?.let { ctx ->
                getColorFromData(ctx, colorData)
            } ?: resources.getColor(ChatSdkColors.default_background)
            container.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * The back icon logs an event before dismissing. The subtitle comes from the input form's
     * title, not from the fetched response, so it is set once and never changed by responses.
     */
    private fun setupViews() {

        backIcon?.setOnClickListener {
            AnalyticsTracker2.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED")
            ChatUtils2Helper.dismiss(this)
        }

        backIcon?.let { icon ->
            icon.applyTextData(
                TextStyle.create(text = StringProvider.getString(ChatSdkStrings.back_icon_code), type = ChatSdkDimens.header_size)
            )
        }

        subtitleText?.let {
            it.applyTextData(
                TextDataBuilder.create(
                    textData = (arguments?.getSerializable(ARG_INPUT_DATA) as? ChatFormData)?.title,
                    type = ChatSdkDimens.header_size,
                    maxLines = 25
                ),
            )
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    /**
     * Order matters: the view model must exist before observers attach, and observers must attach
     * before the fetch so that its states are not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        setupObservers()
        loadItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(ChatLayouts.fragment_item_selection_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(ChatSdkIds.app_bar_layout)
        backIcon = view.findViewById(ChatSdkIds.back_icon)
        subtitleText = view.findViewById(ChatSdkIds.subtitle)
        titleText = view.findViewById(ChatSdkIds.title)
        recyclerView = view.findViewById(ChatSdkIds.recycler_view)
        noContentView = view.findViewById(ChatSdkIds.no_content_view)
        submitButton = view.findViewById(ChatSdkIds.submit_button)
        toolbar = view.findViewById(ChatSdkIds.toolbar)
        containerLayout = view.findViewById(ChatSdkIds.root_container)
        setupViews()
        // The views start in the loading state; the replay below overwrites it when a response
        // already exists.
        showLoading()
        setupRecyclerView()
        // Applies the latest response, if there is one, to freshly created views, for example when
        // the view is rebuilt while the view model keeps its data.
        viewModel?.responseLiveData?.value?.let { response ->
            handleResponseState(response)
        }
    }

    private fun setButtonEnabled(enabled: Boolean) {
        submitButton.let { button ->
            button!!.isEnabled = enabled
        }
    }

    private fun showMessage(message: String) {
        ViewHelper.showToast(context, message)
    }

    /**
     * On SUCCESS the view model gets the raw items before bindData fills the adapter; bindData
     * then calls onItemsRendered. LOGOUT_USER_ERROR only notifies the listener and leaves the
     * views as they are.
     */
    private fun handleResponseState(response: ApiResponse<ItemSelectionPageResponse>) {
        when (response.status) {
            ResponseStatus.LOADING -> {
                showLoading()
            }

            ResponseStatus.SUCCESS -> {
                viewModel?.setItems(response.data?.items)
                applyBackgroundColor(response.data?.bgColor)
                bindData(response.data)
                showContent(response.data)
            }

            ResponseStatus.ERROR -> {
                showError()
            }

            ResponseStatus.LOGOUT_USER_ERROR -> {
                listener?.onLogoutUserError()
            }
        }
    }

    /**
     * Hides the title, the list and the submit button but not the subtitle, so the form's title
     * stays visible while loading and on error.
     */
    private fun showEmptyState() {
        titleText?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        submitButton?.visibility = View.GONE
        noContentView?.visibility = View.VISIBLE
    }

    private fun showContent(response: ItemSelectionPageResponse?) {
        // A null title or empty title text hides the title row.
        titleText?.visibility = if (response?.title?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        recyclerView?.visibility = View.VISIBLE
        noContentView?.visibility = View.GONE
    }

    /**
     * Replaces the no-content view's data with the retry variant. Its centre button calls
     * loadItems again, which checks the ids again before fetching.
     */
    private fun showError() {
        noContentView?.setData(NoContentDataFactory.getRetryNoContentData())
        noContentView?.setInteraction(object : ChatSDKNoContentView.ChatSDKNoContentInteraction {
            // The retry screen has no bottom button.
            override fun onBottomButtonClicked() = Unit

            override fun onCenterButtonClicked() {
                loadItems()
            }
        })
        noContentView?.setProgressBarVisibility(false)
        showEmptyState()
    }

    interface Listener : ChatSheetListener {
        fun onSubmit(data: ChatDataHolder.ChatUpdateData)
        fun onLogoutUserError()
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            // A 12-column grid. The layout manager reads each position's item through
            // AdapterItemProvider, so span decisions follow the adapter's current items.
            layoutManager = object : SpanLayoutConfigGridLayoutManager(
                context,
                12,
                itemProvider = AdapterItemProvider(this@ItemSelectionV2Fragment)
            ) {
                // Predictive item animations are turned off for this list.
                override fun supportsPredictiveItemAnimations() = false
            }.apply {
                isItemPrefetchEnabled = true
            }
            adapter = this@ItemSelectionV2Fragment.adapter
            // Both decorations read the shared adapter, so spacing and dividers are worked out
            // from the items as they stand when the list is laid out.
            addItemDecoration(
                SpacingItemDecoration(
                    ItemSelectionSpacingConfigProvider(
                        ResourceResolver.getDimension(DimenRes.item_spacing),
                        this@ItemSelectionV2Fragment.adapter
                    )
                )
            )
            addItemDecoration(
                SnippetDividerDecoration(
                    ItemSelectionDividerConfigProvider(WeakReference(this.context), this@ItemSelectionV2Fragment.adapter),
                    resources.getDimensionPixelOffset(DimenRes.divider_height),
                    getColorFromToken(this.context, ColorToken.COLOR_BACKGROUND_SECONDARY),
                    this.context
                )
            )
        }
    }

    /**
     * Reuses the empty-state layout and adds the progress bar; showError turns that bar off again.
     */
    private fun showLoading() {
        showEmptyState()
        noContentView?.setProgressBarVisibility(true)
    }

    private fun bindData(response: ItemSelectionPageResponse?) {
        // The adapter gets curated items, while handleResponseState gives the view model the raw
        // list.
        adapter.setItems(ItemDataFactory.curateItems(response?.items))
        titleText?.let { text ->
            text.applyTextData(
                TextDataBuilder.create(
                    textData = response?.title,
                    maxLines = 14,
                    colorId = ChatSdkColors.title_color
                ),
            )
        }

        submitButton?.let { button ->
            button.setButtonData(
                data = response.let { data ->
                    data?.bottomButton?.buttonData?.apply {
                        // These defaults are written into the response's own button data object,
                        // and only when the fields are null; for example, a null type becomes
                        // "solid" and an existing "outline" is kept.
                        type = type ?: "solid"
                        size = size ?: "large"
                    }
                }
            )
            // The fragment closes on every click, even when getSubmitData returns null and nothing
            // reaches the listener.
            button.setOnClickListener {
                AnalyticsTracker2.trackEvent("CLICKED_ITEM_SELECTION_V2_SUBMIT")
                viewModel?.getSubmitData()?.let { updateData ->
                    listener?.onSubmit(updateData)
                }
                ChatUtils2.closeFragment(this@ItemSelectionV2Fragment)
            }
        }
        viewModel?.onItemsRendered()
    }

    /**
     * Holds a strong reference to the fragment and reads its adapter on every lookup, so positions
     * always map to the current item list.
     */
    class AdapterItemProvider(private val fragment: ItemSelectionV2Fragment) :
        SpanLayoutConfigGridLayoutManager.ItemProvider {
        override fun getItemAtPosition(position: Int): Any? {
            return fragment.adapter.getItem(position)
        }
    }

    /**
     * ViewModelProvider scoped to this fragment returns the existing view model when there is one,
     * so the factory and its new ChatDataHolder are only used the first time.
     */
    fun initViewModel() {
        val factory = ItemSelectionV2ViewModel.Factory(
            ChatDataHolder(
                RetrofitHelper.createService(ItemSelectionV2ApiService::class.java, "CHAT")
            )
        )
        viewModel =
            ViewModelProvider(this, factory).get(ItemSelectionV2ViewModel::class.java)
    }

    fun setupObservers() {
        // Each emission is routed through handleResponseState, the same path the replay in
        // onViewCreated uses.
        viewModel?.responseLiveData?.observeData(this) { response ->
            handleResponseState(response)
        }
        // The pair's second value is used as a selection count by updateItemSelection, not as an
        // adapter index.
        viewModel?.itemUpdateLiveData?.observeData(this) { (id, position) ->
            updateItemSelection(id to position)
        }
        viewModel?.submitEnabledLiveData?.observeData(this) { isEnabled ->
            setButtonEnabled(isEnabled)
        }
        viewModel?.toastLiveData?.observeData(this) { message ->
            showMessage(message)
        }
    }

    /**
     * Scans the adapter for the first ActionData whose id matches and updates only that entry. For
     * example, with id "a" at index 3 and a value of 2, it sets that item's count to 2 and calls
     * notifyItemChanged(3, SelectionChanged(2)). Passing a payload lets the renderer do a partial
     * rebind. If no item matches, nothing changes.
     */
    private fun updateItemSelection(updateItem: Pair<String, Int>) {
        adapter.currentItems().forEachIndexed { index, data ->
            if (data is ActionData && data.id == updateItem.first) {
                data.updateSelectionCount(updateItem.second)
                adapter.notifyItemChanged(
                    index,
                    ItemSelectionV2VR.ItemSelectionPayload.SelectionChanged(updateItem.second)
                )
                // Returns after the first match, so any later items with the same id are not
                // updated.
                return
            }
        }
    }
}

/*
 * Shows the read receipts for one chat message: a copy of the message at the top and a list of its
 * read receipts below. onCreate reads the message from the arguments, builds a view model scoped
 * to the activity and starts observing its receipts stream. onViewCreated binds the views and then
 * asks the view model to fetch. Each emission goes through handleReceiptsState, which shows or
 * hides the progress bar and, on a success for the current message, replaces the adapter's items.
 * Most chat-fragment contract hooks do nothing here, and logout errors go to the hosting activity
 * when it implements Host.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ChatFragmentContract
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ActionBubble
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatDataKind
import com.zomato.chatsdk.chatuikit.data.ChatDataState
import com.zomato.chatsdk.chatuikit.data.ChatImageMessage
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.chatuikit.snippets.ActionBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatDataKindSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatDataStateSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatImageMessageSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.Snippet
import com.zomato.chatsdk.chatuikit.snippets.interaction.InteractionService
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.repositories.ReadReceiptsRepository
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.helpers.ChatSheetListener
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.viewmodels.ReadReceiptsViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ReadReceiptsFragment : BaseFragment(), ChatFragmentContract {

    /**
     * View references are looked up in onViewCreated and stay null until then; every use goes
     * through safe calls, so calls made before binding do nothing.
     */
    private var appBarLayout: AppBarLayout? = null
    private var toolbar: Toolbar? = null
    private var headerContainer: LinearLayout? = null
    private var backIcon: ZIconFontTextView? = null
    private var titleText: ZTextView? = null
    private var contentContainer: LinearLayout? = null
    private var timestampText: ZTextView? = null
    private var infoIcon: ZIconFontTextView? = null
    private var footerText: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Stays null when onCreate found no activity, or one that was finishing or destroyed;
     * observing and fetching then silently do nothing.
     */
    private var viewModel: ReadReceiptsViewModel? = null
    /**
     * Set from bubbleData's messageId in onCreate; it is both the first fetch argument and the key
     * a response must match before its receipts are shown.
     */
    private var conversationId: String? = null
    private var bubbleData: BaseMessage? = null
    /**
     * Registers only the ParticipantInfoItemVR renderer; this single instance is cleared and
     * refilled on each accepted response.
     */
    private var adapter = AdapterViewTypes(listOf(ParticipantInfoItemVR()))
    /**
     * Null when the attaching context does not implement Host, in which case logout errors are
     * dropped.
     */
    private var listener: Host? = null

    private val className = ReadReceiptsFragment::class.java.name

    private val fragmentName = "ReadReceiptsFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Host) {
            listener = context
        }
    }

    /**
     * Returns the same string as getFragmentTag.
     */
    override fun getScreenName(): String {
        return "ReadReceiptsFragment"
    }

    override fun getFragmentTag(): String {
        return fragmentName
    }

    /**
     * Full-screen requests are ignored.
     */
    override fun setFullScreen(isFullScreen: Boolean) {
    }

    // This screen has no app bar for the host to manage
    override fun getChatAppBarLayout(): AppBarLayout? {
        return null
    }

    /**
     * Together with the null no-content view and the empty retry hooks below, this keeps the
     * screen out of the shared empty-state and retry handling; getRetryCount always reports 0.
     */
    override fun shouldShowNoContentView(): Boolean {
        return false
    }

    override fun getNoContentView(): ChatSDKNoContentView? {
        return null
    }

    override fun showRetryLayout(retryLayoutData: ChatSDKNoContentViewData) {
    }

    override fun hideRetryLayout() {
    }

    override fun getRetryCount(): Int {
        return 0
    }

    /**
     * Header banners passed in are ignored; the header is built locally in setupHeader.
     */
    override fun setHeaderData(headerData: BannerData2) {
    }

    override fun onRetryClicked() {
    }

    companion object Factory {
        /**
         * Both values are stored as Serializable; the tag may be null and is later read back with
         * getString as the second fetch argument.
         */
        fun newInstance(bubbleData: BaseMessage, tag: String?): ReadReceiptsFragment {
            return ReadReceiptsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("base_bubble_data_key", bubbleData)
                    putSerializable("ARG_CONVERSATION_ID", tag)
                }
            }
        }

        /**
         * Acts only when the host is an AppCompatActivity; otherwise the back tap does nothing.
         */
        private fun goBack(fragment: ReadReceiptsFragment, view: View?) {
            val act: AppCompatActivity? = fragment.activity as? AppCompatActivity
            act?.onBackPressed()
        }

        private fun handleReceiptsState(
            fragment: ReadReceiptsFragment,
            resource: Pair<String?, ApiResponse<ReadReceiptsResponse>>
        ) {
            val metaData = resource.second.status

            when (metaData) {
                ResponseStatus.LOADING -> {
                    fragment.progressBar?.visibility = View.VISIBLE
                }
                ResponseStatus.SUCCESS -> {
                    val responseData = resource.second.data
                    // A body whose success is not true is treated like no data: the list keeps its
                    // current items, but the spinner is still hidden below.
                    if (responseData != null && responseData.success == true) {
                        val readReceipts = fragment.viewModel?.curator?.toReadReceipts(
                            resource.second.data?.data?.readReceipts
                        )
                        // The view model is shared across the activity, so a result may belong to
                        // another message. Example: ("m1", SUCCESS) while this fragment shows
                        // message "m1" replaces the list; the same result for "m2" only hides the
                        // spinner.
                        if (resource.first == fragment.conversationId && readReceipts != null) {
                            fragment.adapter.clear()
                            fragment.adapter.addItems(readReceipts)
                        }
                    }
                    fragment.progressBar?.visibility = View.GONE
                }
                ResponseStatus.ERROR -> {
                    fragment.progressBar?.visibility = View.GONE
                }
                // The spinner is left as it is; the host, if any, handles the logged-out state.
                ResponseStatus.LOGOUT_USER_ERROR -> {
                    fragment.listener?.onLogoutUserError()
                }
            }
        }

    }

    /**
     * Order matters: the view model must exist before setupObservers or no observer is registered,
     * and conversationId must be set before the first response is checked against it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bubbleData = arguments?.getSerializable("base_bubble_data_key") as? BaseMessage
        if (bubbleData != null) {
            initViewModel()
            conversationId = bubbleData?.messageId
            setupObservers()
        } else {
            // Without a message there is nothing to show, so the failure is logged and the
            // fragment closes itself.
            AnalyticsTracker2.logException(Exception("Message id passed null, closing.."))
            ChatUtils2.closeFragment(this)
        }

    }

    /**
     * Each emission is a pair of the message id the request was made for and the API response.
     */
    fun setupObservers() {
        viewModel?.readReceiptsLiveData?.observeData(this) {
            handleReceiptsState(this, it)
        }
    }

    fun initViewModel() {
        // safe access to activity, and avoid calling functions on a possibly-finished activity
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return

        // create read receipts VM
        val repo = ReadReceiptsRepository(
            RetrofitHelper.createService(
                ChatCoreApiService::class.java,
                "CHAT"
            )
        )
        val curator = ReadRecieptsCurator()
        val factory = ReadReceiptsViewModel.Factory(repo, curator)
        // The provider is scoped to the activity rather than the fragment, so a later
        // ReadReceiptsFragment in the same activity reuses this view model and its stream; hence
        // the id check in handleReceiptsState.
        viewModel = ViewModelProvider(act, factory).get(ReadReceiptsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_read_receipts, container, false)
    }

    /**
     * Views are bound before initViews so setup can reach them, and the fetch comes last so the
     * progress bar exists when a LOADING state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize views
        appBarLayout = view.findViewById<AppBarLayout?>(R.id.app_bar_layout)
        toolbar = view.findViewById<Toolbar?>(R.id.toolbar)
        headerContainer = view.findViewById<LinearLayout?>(R.id.header_container)
        backIcon = view.findViewById<ZIconFontTextView?>(R.id.back_icon)
        contentContainer = view.findViewById<LinearLayout?>(R.id.bubble_container)
        timestampText = view.findViewById<ZTextView?>(R.id.timestamp_text)
        infoIcon = view.findViewById<ZIconFontTextView?>(R.id.info_icon)
        progressBar = view.findViewById<ProgressBar?>(R.id.progress_bar)
        footerText = view.findViewById<ZTextView?>(R.id.footer_text)
        recyclerView = view.findViewById<RecyclerView?>(R.id.recycler_view)
        titleText = view.findViewById<ZTextView?>(R.id.title_text)

        initViews()

        // Fetch data
        val conversationId = conversationId.orEmpty()
        // The local conversationId shadows the field and turns a null id into an empty string,
        // e.g. null becomes "", before both ids go to the view model.
        viewModel?.fetchReadReceipts(conversationId, (arguments?.getString("ARG_CONVERSATION_ID")))
    }

    fun initViews() {
        setupHeader()

        // Bind message content
        bindMessage()

        // Setup receipts list
        setupRecyclerView()
    }

    /**
     * The back tap is delegated to goBack; the icon glyph, colours and title text all come from
     * resources.
     */
    private fun setupHeader() {
        backIcon?.setOnClickListener {
            goBack(this, it)
        }
        backIcon?.let { icon ->
            ViewUtils2.setIconData(icon, IconData(code = StringProvider.getString(R.string.icon_font_back)))
            icon.setTextColor(ContextCompat.getColor(icon.context, R.color.back_icon_color))
        }

        ViewUtils2.setTextData(
            titleText,
            TextData2.create(25, text = getString(R.string.read_receipts_title), colorRes = R.color.title_text_color)
        )

    }

    /**
     * Renders a read-only copy of the tapped message. With no message the container is hidden;
     * with no context nothing is bound and the container stays visible but empty.
     */
    private fun bindMessage() {
        val data = bubbleData
        if (data != null) {
            context?.let { ctx ->
                // Format and set timestamp
                val dateTime = DurationFormatter.formatTimestamp(data.timestamp)
                ViewUtils2.setTextData(
                    timestampText,
                    TextData2.create(22, text = dateTime, colorRes = com.zomato.chatsdk.chatuikit.R.color.timestamp_text_color)
                )

                // Inflate message content based on bubble type
                // The text and image bubbles take their own data; the other kinds are Snippets.
                val contentView: View? = when (data) {
                    is ChatItemData -> ChatItemSnippet(ctx).apply { setData(data) }
                    is ImageBubbleData -> ImageBubbleSnippet(ctx).apply { setData(data) }
                    is ChatDataState -> {
                        // view model for snippet that provides interaction states
                        val interactionViewModel = ViewModelProvider(this,
                            InteractionService.Builder(false))
                            .get(
                                InteractionService::class.java)
                        // Only this kind needs an InteractionService; the provider is scoped to
                        // this fragment, so it lasts as long as the screen.
                        ChatDataStateSnippet(ctx, interactionService = interactionViewModel, lifecycleOwner = this)
                    }
                    is ChatImageMessage -> ChatImageMessageSnippet(ctx)
                    is ActionBubble -> ActionBubbleSnippet(ctx)
                    is ChatDataKind -> ChatDataKindSnippet(ctx)
                    else -> null
                }
                (contentView as? Snippet)?.setData(data)
                // Unmatched bubble kinds give null, leaving the container visible but empty.
                contentView?.let { snippet ->
                    contentContainer?.addView(snippet)
                }

            }
        } else {
            contentContainer?.visibility = View.GONE
        }

        // The info icon and footer are set whether or not a message was bound.
        infoIcon?.let { icon ->
            ViewUtils2.setIconData(icon, IconData(code = StringProvider.getString(R.string.icon_font_info)))
            icon.setTextColor(ContextCompat.getColor(icon.context, R.color.info_icon_color))
        }
        footerText?.let { text ->
            ViewUtils2.setTextData(
                text,
                TextData2.create(24, text = getString(R.string.read_receipts_footer), colorRes = R.color.footer_text_color)
            )
        }
    }

    /**
     * LinearLayoutManager(context) lays items out vertically; the adapter is the shared field, so
     * items added by handleReceiptsState appear here.
     */
    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter


    }

    /**
     * Implemented by the hosting activity to receive logout errors; it is picked up only in
     * onAttach.
     */
    interface Host : ChatSheetListener {
        fun onLogoutUserError()
    }

}

/*
 * Shows one chat message again as an overlay above a blurred copy of the host window, with an
 * optional row of reaction icons and a stack of action buttons, and reports the chosen action to
 * the host. newInstance stores an InitModel in the arguments, onCreate reads it back, and
 * onViewCreated finds the containers before setupViews fills them in a fixed order: message
 * snippet, blur, buttons, icons, then alignment. Any icon or button tap closes the fragment and
 * enriches its action with the message and conversation ids or with clipboard text, then hands it
 * to the ActionListener taken from the host in onAttach. A tap on the root layout only closes.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatRequestData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2 as AnalyticsTracker
import com.zomato.chatsdk.chatuikit.data.ActionBubble
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatDataState
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.ChatDataKind
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.SnippetListMessage
import com.zomato.chatsdk.chatuikit.data.ZiaMessage
import com.zomato.chatsdk.chatuikit.data.ZiaQuestionMessage
import com.zomato.chatsdk.chatuikit.data.ChatImageMessage
import com.zomato.chatsdk.chatuikit.snippets.ActionBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatImageMessageSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatDataKindSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatDataStateSnippet
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.Snippet
import com.zomato.chatsdk.chatuikit.snippets.SnippetListSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaMessageSnippet
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.chatsdk.chatuikit.snippets.interaction.InteractionService
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.DimenRes as ChatUiKitDimens
import com.zomato.chatsdk.ChatSdkDimens
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.action.CopyToClipboardData

import eightbitlab.com.blurview.BlurView

import java.io.Serializable
import java.util.HashMap

class MessageFeedbackFragment : BaseFragment() {
    /**
     * These six containers are looked up in onViewCreated and stay null until then; every use goes
     * through a safe call, so an id missing from the layout skips that part without failing.
     */
    private var contentLayout: LinearLayout? = null
    private var panelLayout: LinearLayout? = null
    private var snippetContainer: FrameLayout? = null
    private var iconContainer: LinearLayout? = null
    private var infoContainer: LinearLayout? = null
    private var buttonContainer: LinearLayout? = null
    /**
     * Generated once per instance and given to the BlurView in wrapInBlurView, so
     * applyBlurBackground can find that view again with findViewById.
     */
    private val blurViewId: Int = View.generateViewId()

    /**
     * Filled from the arguments in onCreate; bubble and messageId are copied from it there and
     * stay null when the model is missing.
     */
    private var initModel: InitModel? = null
    private var bubble: BaseMessage? = null
    private var messageId: String? = null

    /**
     * Set only when the attaching context implements ActionListener; otherwise taps still close
     * the fragment but report nothing.
     */
    private var actionListener: ActionListener? = null

    /**
     * Serializable so it can travel in the arguments Bundle, which means every non-null field must
     * be serializable at runtime. y is the offset adjustPanelHeight turns into the panel's top
     * margin, and a null or empty reaction list leaves the icon row unfilled and pushes the panel
     * down by one icon size.
     */
    data class InitModel(
        val bubble: BaseMessage? = null,
        val reaction: List<IconData>?,
        val bottomButtons: List<ButtonData>,
        var y: Float,
        val conversationId : String?
    ) : Serializable

    interface ActionListener {
        fun onActionClick(data: ActionItemData?)
    }

    /**
     * The inflated layout becomes the only child of the BlurView, which is returned as the
     * fragment's root view.
     */
    private fun wrapInBlurView(rootLayout: View): ViewGroup {
        val blurView = BlurView(requireContext())
        blurView.id = blurViewId
        blurView.addView(rootLayout)
        return blurView
    }

    private fun onRootClick(view: View) {
        ChatUtils2.closeFragment(this)
    }

    private fun onButtonClick(data: ButtonData, view: View) {
        handleAction(data.clickAction)
    }

    private fun onIconClick(data: IconData, view: View) {
        handleAction(data.clickAction)
    }

    /**
     * Closes first, then prepares the action. Given a ChatRequestData action, it writes the ids
     * into its request params; given copy_to_clipboard, it swaps in a copy carrying the message
     * text as payload. Any other action is passed on unchanged, including a null one.
     */
    private fun handleAction(data: ActionItemData?) {
        ChatUtils2.closeFragment(this)
        val bubbleId = initModel?.bubble?.messageId
        var actionItemData = data

        when (val clickAction = data?.actionData) {
            is ChatRequestData -> {
                // An existing map is edited in place and the object keeps it, so the ids stay in
                // the caller's data. Example: messageId "m1" and a null conversationId give a map
                // holding only messageId.
                val reqData = clickAction.requestParams ?: HashMap()
                bubbleId?.let { reqData["messageId"] = it }
                initModel?.conversationId?.let { reqData["conversationId"] = it }
                clickAction.requestParams = reqData
            }

            else -> {
                // handle copy to clipboard
                if (data?.actionType == "copy_to_clipboard") {
                    // Same message as initModel.bubble, copied in onCreate; message types not
                    // matched below copy an empty string.
                    val message = bubble
                    val copyText = when (message) {
                        is ChatItemData -> message.text
                        is ZiaMessage -> {
                            (message as? JourneyMessageBubbleData)?.snippetData?.run {
                                (this as? ChatTextSnippetType3Data)?.titleData?.text
                            }
                                ?: message.messageText?.text
                        }

                        is SnippetListMessage -> extractTitleText(message)
                        else -> ""
                    }

                    // The copy replaces the original only for the listener; the original
                    // ActionItemData is left as it was.
                    actionItemData = data?.copy(payload = CopyToClipboardData(copyText))
                }
            }
        }

        actionListener?.onActionClick(actionItemData)
    }

    /**
     * The item padding dimen doubles as the side inset for the button and icon rows.
     */
    private fun computeSideInset(): Int {
        return ResourceResolver.getDimen(ChatSdkDimens.itemPadding)
    }

    /**
     * Reads only the first item, as fetched by ListUtils.getSafely; a null list or a first item
     * that is not a ChatTextSnippetType3Data yields an empty string.
     */
    private fun extractTitleText(data: SnippetListMessage?): String {
        val item = data?.items?.let { ListUtils.getSafely(it, 0) }

        return if (item is ChatTextSnippetType3Data) {
            item.titleData?.text.orEmpty()
        } else {
            ""
        }
    }

    /**
     * Gives up without error if the BlurView is not found, the fragment is detached, or the
     * activity is finishing or destroyed. Otherwise it blurs the activity's decor view behind this
     * fragment at radius 10 with the overlay color; setupBlur's result may be null, which skips
     * the radius and overlay calls.
     */
    private fun applyBlurBackground() {
        val rootView = view
        val blurView: BlurView = rootView?.findViewById(blurViewId) ?: return
        if (!isAdded) {
            return
        }
        val hostActivity = activity
        if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) return

        val decorView: View = hostActivity.window.decorView
        val viewGroup: ViewGroup = decorView as? ViewGroup ?: return

        context?.let {
            ViewUtils.setupBlur(
                blurView,
                viewGroup
            )?.setBlurRadius(
                10f
            )?.setOverlayColor(ResourceResolver.getColor(it, ChatSdkColors.blurOverlay))
        }
    }

    /**
     * Builds one full-width ZButton per ButtonData. The data objects themselves are changed: a
     * missing size becomes "large", a missing type becomes "text", and the color is always
     * replaced by the default text color. The container is shown and styled even when the list is
     * empty or null.
     */
    private fun renderButtons() {
        initModel?.bottomButtons?.forEachIndexed { index, it ->
            val btn = contentLayout?.context?.let { ZButton(it) }
            btn?.let { zbutton ->
                val size = it.size ?: "large"
                it.size = size
                val type = it.type ?: "text"
                it.type = type
                val color = ColorData(
                    themeBucket = BucketData(ColorToken.COLOR_TEXT_DEFAULT)
                )
                it.color = color
                zbutton.setButtonData(it)
            }

            btn?.let { zbutton ->
                val fontsize = it.font
                // A set font is mapped through getTextViewType, else the type 13 is used;
                // getTextSize turns the type into pixels, hence COMPLEX_UNIT_PX.
                val size = fontsize?.let { font -> ViewUtils.getTextViewType(font) } ?: 13
                zbutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getTextSize(null, size))
            }

            btn?.gravity = Gravity.START

            btn?.let { zbutton ->
                val padding = ResourceResolver.getDimen(ChatSdkDimens.itemPadding)
                zbutton.setPadding(padding, padding, padding, padding)
            }

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            btn?.layoutParams = params
            buttonContainer?.addView(btn)
            // The listener captures this button's own ButtonData, so each button reports its own
            // click action.
            btn?.setOnClickListener { v -> onButtonClick(it, v) }

            // Separators go only between buttons: with 3 buttons, indices 0 and 1 pass, giving 2
            // separators and none after the last.
            if (index < (initModel?.bottomButtons?.size ?: 0) - 1) {
                val separator =
                    ZSeparator(requireContext())
                buttonContainer?.run {
                    val separatorParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    separatorParams.setMargins(
                        ResourceResolver.getDimen(ChatSdkDimens.separatorMargin),
                        0,
                        ResourceResolver.getDimen(ChatSdkDimens.separatorMargin),
                        0
                    )
                    addView(separator, separatorParams)
                }
                buttonContainer?.clipToPadding = false
            }
        }

        buttonContainer?.visibility = View.VISIBLE
        context?.let { ctx ->
            ViewUtils.setRoundedBackground(
                buttonContainer,
                ResourceResolver.getColor(ctx, ChatSdkColors.buttonContainerBackground),
                ResourceResolver.getColor(ctx, ChatSdkColors.containerStroke),
                ResourceResolver.getDimen(ChatUiKitDimens.cornerRadius)
            )
        }
        // Only the left inset is set here; alignLayouts adds a right inset for messages not from
        // the receiver.
        ViewUtils.updateMargins(buttonContainer, leftMargin = computeSideInset())
    }

    /**
     * Runs only for a non-empty reaction list; otherwise the icon container keeps its inflated
     * state.
     */
    private fun renderIcons() {
        val icons = initModel?.reaction
        if (!ListUtils.isEmpty(icons)) {
            val iconSize = LinearLayout.LayoutParams.WRAP_CONTENT
            icons?.forEach {
                val icon =
                    contentLayout?.context?.let { context ->
                        ZIconFontTextView(context)
                    }

                icon?.let { iconView ->
                    ViewUtils.setIconData(
                        iconView,
                        IconTextData.from(it)
                    )
                }

                val params = LinearLayout.LayoutParams(
                    iconSize,
                    iconSize
                )

                icon?.let { v ->
                    val padding = ResourceResolver.getDimen(ChatSdkDimens.itemPadding)
                    v.setPadding(padding, padding, padding, padding)
                }

                // Each listener captures its own IconData, so the tap reports that icon's click
                // action.
                icon?.setOnClickListener { v -> onIconClick(it, v) }
                icon?.layoutParams = params
                iconContainer?.addView(icon)
            }

            iconContainer?.visibility = View.VISIBLE
            iconContainer?.let { container ->
                container.context?.let { context ->
                    ViewUtils.setRoundedBackground(
                        container,
                        ResourceResolver.getColor(context, ChatSdkColors.reactionContainerBackground),
                        ResourceResolver.getColor(context, ChatSdkColors.containerStroke),
                        ResourceResolver.getDimen(ChatUiKitDimens.cornerRadius)
                    )
                }
            }
        }
    }

    /**
     * Picks a snippet view by the message's runtime type; the first matching branch wins, so a
     * message matching several types gets the earlier one. An unmatched type adds nothing but
     * leaves the container visible, while a null message hides it.
     */
    private fun renderSnippet() {
        val renderMessage = bubble
        if (renderMessage != null) {
            val snippet: View? = when (renderMessage) {
                is ChatItemData -> {
                    context?.let { ChatItemSnippet(it).apply { setData(renderMessage) } }
                }

                is ActionBubble -> {
                    context?.let { ActionBubbleSnippet(it) }
                }

                is ChatDataState -> {
                    context?.let {
                        // This snippet alone gets an InteractionService built with the Builder and
                        // the fragment as lifecycle owner.
                        ChatDataStateSnippet(
                            it,
                            interactionService =
                                InteractionService.Builder(
                                    true
                                ).create(
                                    InteractionService::class.java
                                ),
                            lifecycleOwner = this
                        )
                    }
                }

                is ChatImageMessage -> {
                    context?.let { ChatImageMessageSnippet(it) }
                }

                is ChatDataKind -> {
                    context?.let { ChatDataKindSnippet(it) }
                }

                is JourneyMessageBubbleData -> {
                    context?.let { JourneyMessageBubbleSnippet(it) }
                }

                is SnippetListMessage -> {
                    context?.let { SnippetListSnippet(it) }
                }

                is ZiaQuestionMessage -> {
                    context?.let { ZiaMessageSnippet(it) }
                }

                is ImageBubbleData -> {
                    context?.let { ImageBubbleSnippet(it).apply { setData(renderMessage) } }
                }

                else -> {
                    null
                }
            }

            (snippet as? Snippet)?.setData(renderMessage)
            (snippet as? ZiaMessageSnippet)?.setData(renderMessage as? ZiaMessage)

            // Views that implement Snippet receive the message through the call above; a
            // ZiaMessageSnippet also receives it cast to ZiaMessage, or null when it is not one.
            if (snippet != null) {
                snippetContainer?.addView(snippet)
            }
        } else {
            snippetContainer?.visibility = View.GONE
        }
    }

    private fun alignLayouts() {
        // Posted so the measured heights adjustPanelHeight reads are taken after this setup pass,
        // in which the new views have not been measured yet.
        panelLayout?.post {
            adjustPanelHeight(this)
        }

        val isReceiverMessage =
            initModel?.bubble?.senderType == SenderType.RECEIVER
        // A null sender type also counts as our side and aligns to the end. Reactions align to
        // the end here and take an end margin.
        if (isReceiverMessage.not()) {
            // our side messages
            contentLayout?.gravity = Gravity.END
            iconContainer?.let { icon ->
                (icon.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.gravity = Gravity.END
                    // Reassigning the params is what makes the view request a new layout; changing
                    // the gravity on the existing object alone does not.
                    icon.layoutParams = params
                }
                ViewUtils.updateMargins(icon, rightMargin = computeSideInset())
            }
            snippetContainer?.let { snippet ->
                (snippet.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.gravity = Gravity.END
                    snippet.layoutParams = params
                }
            }
            infoContainer?.let { info ->
                (info.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.gravity = Gravity.END
                    info.layoutParams = params
                }
            }
            buttonContainer?.let { btn ->
                (btn.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.gravity = Gravity.END
                    btn.layoutParams = params
                }
                ViewUtils.updateMargins(btn, rightMargin = computeSideInset())
            }
        }
    }

    /**
     * The order matters: alignLayouts changes gravity and margins on containers the render steps
     * have already filled and styled. Containers are never cleared, so calling this again adds
     * every view a second time.
     */
    fun setupViews() {
        renderSnippet()
        applyBlurBackground()
        renderButtons()
        renderIcons()
        alignLayouts()
        contentLayout?.setOnClickListener { v -> onRootClick(v) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionListener) {
            actionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null for a missing key or a value of another type, which takes the closing
        // branch below.
        initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel
        if (initModel != null) {
            bubble = initModel?.bubble
            messageId = bubble?.messageId
        } else {
            // Only the close request is made here; the later lifecycle code copes with a null
            // initModel because every read of it is a safe call.
            AnalyticsTracker.logException(
                Exception("Message id passed null, closing")
            )
            ChatUtils2.closeFragment(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the inflated layout is added to the BlurView, not to the
        // container.
        return wrapInBlurView(inflater.inflate(ChatLayouts.fragmentMessageFeedback, container, false))
    }

    /**
     * The view passed in is the BlurView, and findViewById searches its descendants, so the ids
     * resolve inside the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentLayout = view.findViewById(ChatSdkIds.feedbackRoot)
        panelLayout = view.findViewById(ChatSdkIds.feedbackPanel)
        snippetContainer = view.findViewById(ChatSdkIds.bubbleContainer)
        iconContainer = view.findViewById(ChatSdkIds.reactionContainer)
        infoContainer = view.findViewById(ChatSdkIds.infoContainer)
        buttonContainer = view.findViewById(ChatSdkIds.buttonContainer)
        setupViews()
    }

    /**
     * Runs from a posted runnable, so it checks again that the fragment is attached and its
     * activity is alive before touching views.
     */
    private fun adjustPanelHeight(fragment: MessageFeedbackFragment?) {
        val iconSize = ResourceResolver.getDimen(ChatSdkDimens.iconSize)

        val minContainerHeight = ResourceResolver.getDimen(ChatSdkDimens.minPanelHeight)

        fun setupYPosPanel() {
            // sets the top margin of the panel from the bubble's y offset
            if (fragment == null) {
                return
            }
            if (!fragment.isAdded) {
                return
            }
            val hostActivity = fragment.activity
            if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
                return
            }

            val panelView = fragment.panelLayout ?: return
            val viewPadding = ResourceResolver.getDimen(ChatSdkDimens.panelTopPadding)
            // Top margin starts as the bubble's y offset plus the panel top padding; without
            // reactions it grows by one icon size, since no icon row sits above.
            var extraPadding = (fragment.initModel?.y?.toInt() ?: 0) + viewPadding

            if (ListUtils.isEmpty(fragment.initModel?.reaction)) {
                extraPadding += iconSize
            }

            // Space left in the content layout above the panel
            val panelContainerParentHeight =
                fragment.contentLayout?.measuredHeight?.minus(((fragment.panelLayout?.measuredHeight ?: 0) + iconSize))
                    ?: minContainerHeight

            if (extraPadding > panelContainerParentHeight) {

                extraPadding = panelContainerParentHeight
            }

            // The bound can be negative, e.g. content 1000 and panel 1000 give -48; clamping makes
            // the margin 0.
            extraPadding = if (extraPadding >= 0) extraPadding else 0

            ViewUtils.updateMargins(panelView, topMargin = extraPadding)
            panelView.requestLayout()

            // The panel is shown only after its margin has been set.
            panelView.visibility = View.VISIBLE
        }

        setupYPosPanel()
    }

    companion object {
        private const val ARG_INIT_MODEL = "message_feedback_fragment_init_model"

        /**
         * Arguments are kept across recreation, so onCreate finds the same model again after a
         * configuration change or process restart.
         */
        fun newInstance(model: InitModel): MessageFeedbackFragment {
            return MessageFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_INIT_MODEL, model)
                }
            }
        }
    }
}

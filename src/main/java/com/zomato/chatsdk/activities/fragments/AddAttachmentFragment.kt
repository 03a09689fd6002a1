/*
 * Shows a bottom sheet of attachment choices (camera, library, audio, PDF, location) for a chat
 * screen and forwards the user's choice to the host activity. The options come from one of three
 * sources, checked in a fixed order: server overrides, then custom reply box content, then the
 * global ChatConfig. Tapping an option starts the matching picker through the base fragment and
 * notifies the listener. Picker results arrive through base-class callbacks, which close this
 * sheet and hand the URIs or the raw result to the listener. The composer text and reply data
 * passed in through newInstance travel unchanged into every listener call.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams
import com.zomato.chatsdk.chatcorekit.network.response.ChatReplyBox
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.OverridenConfigs
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.curator.CuratorManager
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Acts as its own AttachmentContainer listener, so taps on the icon row land in onIconSelected.
 */
class AddAttachmentFragment : ImagePreviewBaseFragment(), AttachmentContainer.InteractionListener {

    private var attachmentContainer: AttachmentContainer? = null
    private var clickOverlay: FrameLayout? = null
    /**
     * Set only in onAttach when the host activity implements the interface; while it is null,
     * every listener?. call below is skipped with no error.
     */
    private var listener: AttachmentListener? = null
    /**
     * Stays "" when the argument is missing, because onCreate passes this value as the default for
     * getString.
     */
    private var initialInputText: String = ""
    private var initialReplyData: ReplyData? = null
    /**
     * Its overridenConfigs, when not null, decide the options list by themselves, ahead of
     * customReplyBoxContent.
     */
    private var chatWindowState: ChatReplyBox? = null
    private var customReplyBoxContent: CustomReplyBoxContent? = null

    interface AttachmentListener {
        fun onAttachmentSelected(
            iconType: AttachmentIcon,
            initialInputText: String,
            initialReplyData: ReplyData?
        )

        fun onActivityResultReceived(activity: Activity, result: ActivityResult)

        /**
         * Callers in this class give only source, URIs, text, reply data, count and params, so
         * maxImages stays 1 and the size limits come from ChatConfig.
         */
        fun openImagePreviewFragment(
            imageSource: ImagePreviewFragment.ImageSource,
            currentIndex: Int = ChatUtils2.defaultStartIndex(),
            maxImages: Int = 1,
            imageUris: ArrayList<String>,
            initialInputText: String,
            initialReplyData: ReplyData?,
            selectedImageCount: Int?,
            params: ImagePreviewParams,
            maxImageSize: Long = ChatConfig.imageSizeLimit,
            maxVideoSize: Long = ChatConfig.videoSizeLimit
        )
    }

    /**
     * Camera, library and PDF launch a picker and keep the sheet open until a result callback
     * closes it; any other icon, such as AUDIO or LOCATION, closes the sheet at once. For every
     * icon the tap is tracked and the listener is told.
     */
    override fun onIconSelected(iconType: AttachmentIcon) {
        when (iconType) {
            AttachmentIcon.CAMERA -> {
                launchCamera()
            }

            AttachmentIcon.LIBRARY -> {
                pickPhoto()
            }

            AttachmentIcon.PDF -> {
                pickFiles(listOf("application/pdf"))
            }

            else -> {
                ChatUtils2.closeFragment(this)
            }
        }
        AnalyticsTracker2.trackEvent(
            "CLICKED_ATTACHMENT_TYPE", mapOf(
                "var1" to iconType.toString(),
                "source" to "bottomSheetAttachmentIcon"
            )
        )

        listener?.onAttachmentSelected(iconType, initialInputText, initialReplyData)
    }


    companion object {
        /**
         * The bundle keys written here must match the ones read in onCreate; a renamed key on one
         * side silently yields a default or null on the other.
         */
        fun newInstance(
            initialInputText: String,
            initialReplyData: ReplyData?,
            chatReplyBox: ChatReplyBox?,
            customReplyBoxContent: CustomReplyBoxContent?
        ): AddAttachmentFragment {
            val fragment = AddAttachmentFragment()
            val args = Bundle()
            args.putString("initial_input_text", initialInputText)
            args.putSerializable("initial_reply_data", initialReplyData)
            args.putSerializable("chat_window_state", chatReplyBox)
            args.putSerializable("custom_reply_box_content", customReplyBoxContent)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AttachmentListener) {
            listener = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? casts yield null instead of throwing when a stored value is missing or has
        // another type.
        arguments?.let { args ->
            initialInputText = args.getString("initial_input_text", initialInputText)
            initialReplyData =
                args.getSerializable("initial_reply_data") as? ReplyData
            chatWindowState = args.getSerializable("chat_window_state") as? ChatReplyBox
            customReplyBoxContent =
                args.getSerializable("custom_reply_box_content") as? CustomReplyBoxContent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? ChatSDKMainActivity)?.setSecureWindowFlag(true)
        return inflater.inflate(ChatLayouts.addAttachment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ChatSDKMainActivity)?.setSecureWindowFlag(false)
    }

    /**
     * A null section counts as off. Camera and library need a non-empty mimeTypes list, while
     * audio, PDF and location need enabled == true. Items are appended in the order camera,
     * library, audio, PDF, location, and that order reaches setIcons.
     */
    private fun addOptionsFromReplyBox(iconTypes: MutableList<AttachmentItem>) {
        if (customReplyBoxContent?.camera?.mimeTypes.isNullOrEmpty().not())
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.CAMERA))
        if (customReplyBoxContent?.library?.mimeTypes.isNullOrEmpty().not())
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.LIBRARY))
        if (customReplyBoxContent?.audio?.enabled == true)
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.AUDIO))
        if (customReplyBoxContent?.pdf?.enabled == true)
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.PDF))
        if (customReplyBoxContent?.location?.enabled == true)
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.LOCATION))
    }

    /**
     * A disable flag of true hides the option. A flag of null or false leaves the decision to the
     * global option. Example: with disableAudioMessage = false and audioOptions.enabled = false,
     * no AUDIO item is added.
     */
    private fun addOptionsFromConfig(iconTypes: MutableList<AttachmentItem>) {
        if (chatWindowState?.overridenConfigs?.disableCameraUpload != true) {
            if (ChatConfig.cameraOptions.mimeTypes.isNullOrEmpty().not())
                iconTypes.add(CuratorManager.createItem(AttachmentIcon.CAMERA))
        }
        if (chatWindowState?.overridenConfigs?.disableLibraryUpload != true) {
            if (ChatConfig.libraryOptions.mimeTypes.isNullOrEmpty().not())
                iconTypes.add(CuratorManager.createItem(AttachmentIcon.LIBRARY))
        }
        if (chatWindowState?.overridenConfigs?.disableAudioMessage != true) {
            if (ChatConfig.audioOptions.enabled == true)
                iconTypes.add(CuratorManager.createItem(AttachmentIcon.AUDIO))
        }
        if (chatWindowState?.overridenConfigs?.disableLocationMessage != true) {
            if (ChatConfig.locationOptions.enabled == true)
                iconTypes.add(CuratorManager.createItem(AttachmentIcon.LOCATION))
        }
        if (chatWindowState?.overridenConfigs?.disableDocUpload != true) {
            if (ChatConfig.pdfOptions.enabled == true)
                iconTypes.add(CuratorManager.createItem(AttachmentIcon.PDF))
        }
    }

    /**
     * Each option follows a three-way rule. A flag of false forces it on, true forces it off, and
     * null falls back to the global ChatConfig option. Example: with disableAudioMessage = false
     * and audioOptions.enabled = false, AUDIO is still added; with the flag null, the same global
     * setting leaves it out. The resulting order is camera, library, audio, location, PDF.
     */
    private fun addOptionsFromOverrides(
        overrideOptions: OverridenConfigs?,
        iconTypes: MutableList<AttachmentItem>
    ) {
        if (
            overrideOptions != null &&
            (
                    (overrideOptions.disableCameraUpload == null && ChatConfig.cameraOptions.mimeTypes.isNullOrEmpty()
                        .not()) ||
                            (overrideOptions.disableCameraUpload == false))
        )
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.CAMERA))

        if (overrideOptions != null &&
            (
                    (overrideOptions.disableLibraryUpload == null && ChatConfig.libraryOptions.mimeTypes.isNullOrEmpty()
                        .not()) ||
                            (overrideOptions.disableLibraryUpload == false))
        )
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.LIBRARY))

        if (
            overrideOptions != null &&
            (
                    (overrideOptions.disableAudioMessage == null && ChatConfig.audioOptions.enabled == true) ||
                            (overrideOptions.disableAudioMessage == false))
        )
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.AUDIO))

        if (overrideOptions != null &&
            (
                    (overrideOptions.disableLocationMessage == null && ChatConfig.locationOptions.enabled == true) ||
                            (overrideOptions.disableLocationMessage == false))
        )
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.LOCATION))

        if (overrideOptions != null &&
            (
                    (overrideOptions.disableDocUpload == null && ChatConfig.pdfOptions.enabled == true) ||
                            (overrideOptions.disableDocUpload == false))
        )
            iconTypes.add(CuratorManager.createItem(AttachmentIcon.PDF))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are looked up by ID in the inflated layout, and later code uses ?.
        // throughout, so a missing view skips its steps instead of crashing.
        attachmentContainer = view.findViewById(ChatSdkIds.attachmentContainerId)
        clickOverlay = view.findViewById(ChatSdkIds.clickOverlayId)
        attachmentContainer?.let { ViewHelper.prepare(it) }
        val bgColor = ColorToken.COLOR_BACKGROUND_PRIMARY
        ViewUtils2.resolveColor(
            attachmentContainer?.context,
            bgColor
        )

        // A tap outside the icon row plays the exit animation before the sheet closes.
        clickOverlay?.setOnClickListener { dismissWithAnim() }

        val iconTypes = mutableListOf<AttachmentItem>()
        iconTypes.clear()
        // Overridden configs win over the reply box content, which wins over the global config
        if (chatWindowState?.overridenConfigs != null)
            addOptionsFromOverrides(
                chatWindowState?.overridenConfigs,
                iconTypes
            )
        else if (customReplyBoxContent != null) {
            addOptionsFromReplyBox(iconTypes)
        } else
            addOptionsFromConfig(iconTypes)

        // With no options left, the sheet is closed; setup below still runs on the empty list.
        if(iconTypes.isEmpty())
            ChatUtils2.closeFragment(this)

        attachmentContainer?.setIcons(iconTypes)
        attachmentContainer?.setInteraction((this))
        attachmentContainer?.setBackgroundColor(ViewUtils2.resolveColor(context, bgColor))
    }

    /**
     * The container is hidden only after the animation, so it stays visible while it animates out.
     */
    private fun dismissWithAnim() {
        animateOutThen {
            hideAttachmentContainer()
        }
    }

    private fun hideAttachmentContainer() {
        attachmentContainer?.visibility = View.GONE
        ChatUtils2.closeFragment(this)
    }

    /**
     * Animates with 0 and half the container's bottom coordinate, for example 400 for a bottom of
     * 800. The block runs when the helper invokes the callback. With no container, the block runs
     * at once so the close step still happens.
     */
    fun animateOutThen(block: () -> Unit) {
        val container = attachmentContainer
        if (container != null) {
            ViewHelper.animateOut(
                container, 0, container.bottom / 2
            ) { block() }
        } else {
            block()
        }
    }

    /**
     * A denied permission closes the sheet without telling the listener.
     */
    override fun onPermissionDenied() {
        ChatUtils2.closeFragment(this)
    }

    /**
     * Closes the sheet first, then opens the preview as a LIBRARY source with gallery params. An
     * empty list just closes the sheet.
     */
    override fun onMediaSelected(imagesUris: ArrayList<String>, selectedImageCount: Int?) {
        ChatUtils2.closeFragment(this)
        if (imagesUris.isNotEmpty()) {
            val params = ChatUtils2.getGalleryChooseType()
            listener?.openImagePreviewFragment(
                imageSource = ImagePreviewFragment.ImageSource.LIBRARY,
                imageUris = imagesUris,
                initialInputText = initialInputText,
                initialReplyData = initialReplyData,
                selectedImageCount = selectedImageCount,
                params = params
            )
        }
    }


    /**
     * Same flow as onMediaSelected, but the preview is opened as a CAMERA source with camera
     * params.
     */
    override fun onPhotosPicked(imagesUris: ArrayList<String>, selectedImageCount: Int?) {
        ChatUtils2.closeFragment(this)
        if (imagesUris.isNotEmpty()) {
            val params = ChatUtils2.getCameraChooseType()
            listener?.openImagePreviewFragment(
                imageSource = ImagePreviewFragment.ImageSource.CAMERA,
                imageUris = imagesUris,
                initialInputText = initialInputText,
                initialReplyData = initialReplyData,
                selectedImageCount = selectedImageCount,
                params = params
            )
        }
    }

    /**
     * Passes the raw activity result on instead of extracting URIs here, so the listener decides
     * how to read it.
     */
    override fun onImageCaptured(activity: Activity, result: ActivityResult) {
        ChatUtils2.closeFragment(this)
        listener?.onActivityResultReceived(activity, result)
    }
}

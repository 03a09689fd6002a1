/*
 * Runs a full-screen preview of chosen images, where the user can add or remove media, type a
 * caption and send it all. The uri list `imageUris` and `currentIndex` hold the state;
 * `setCurrentIndex` leads into `refreshViews`, which rebuilds `mediaItems` and feeds both the
 * pager and the thumbnail strip. Arguments are read in `onCreate`, views are bound in
 * `onViewCreated`, and the initial list is pushed through `onMediaSelected`. Camera or picker
 * results come back through the base fragment's callbacks. The send icon checks the count limits,
 * closes the fragment and hands the media to the host's `ImageSubmitListener`.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams
import com.zomato.chatsdk.activities.helpers.ImagePreviewItemVR
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalImageItemVR
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalImageItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import com.zomato.chatsdk.viewmodels.helpers.MediaItemData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import java.util.ArrayList
import java.util.UUID

/**
 * The fragment is its input snippet's interaction handler, so taps on the send, left and
 * attachment icons, and typing changes, land here.
 */
class ImagePreviewFragment : ImagePreviewBaseFragment(), ChatInputSnippet.ChatInputInteraction {

    /**
     * The ordinal is what travels through the arguments bundle, so reordering these constants
     * changes how stored values are read back.
     */
    enum class ImageSource {
        CAMERA,
        LIBRARY
    }

    private lateinit var inputSnippet: ChatInputSnippet
    private lateinit var closeIcon: ZIconFontTextView
    private lateinit var viewPager: ViewPager2
    private lateinit var photosRecyclerview: RecyclerView

    /**
     * Index into `imageUris` of the image shown in the pager and marked in the thumbnails; the
     * diff callback reads it when building change payloads.
     */
    private var currentIndex: Int = 0
    private var replyData: ReplyData? = null
    /**
     * Derived from `imageUris` on each `refreshViews`; null until the first refresh, and
     * `getMediaItems` turns null into an empty list.
     */
    private var mediaItems: List<LocalMediaData>? = null
    private var listener: ImageSubmitListener? = null
    private var imageSource: ImageSource = ImageSource.CAMERA
    /**
     * The list of selected uris that every other view state is rebuilt from.
     */
    private val imageUris: ArrayList<String> = ArrayList()
    /**
     * Defaults used when the arguments bundle leaves out `max_images` or `min_images`.
     */
    private var maxImages: Int = 30
    private var minImages: Int = 1
    private var initialText: String = ""
    private var allowedMediaType: ImagePreviewParams =
        ImagePreviewParams.PHOTOS
    private var allowedVideoMaxDuration: Long = ChatConfig.getAllowedVideoMaxDuration()
    private var allowedVideoMinDuration: Long = ChatConfig.getAllowedVideoMinDuration()

    /**
     * Implemented by the host activity; `onAttach` picks it up only when the attached context
     * implements it.
     */
    interface ImageSubmitListener {
        fun onImagesSubmitted(
            selectedAttachments: List<BaseLocalMediaData>,
            text: String?,
            replyData: ReplyData?,
            quickReplyId: Int?
        )
    }

    private val thumbnailAdapter: AdapterViewTypes =
        AdapterViewTypes(
            listOf(
                LocalImageItemVR(object : LocalImageItemViewHolder.LocalImageInteraction {
                    override fun onRemoveClicked(
                        item: LocalMediaData,
                    ) {
                        // Matches by uri string, so the last copy is removed when a uri appears
                        // twice; an unknown uri (-1) is ignored.
                        imageUris.lastIndexOf(item.uri.toString()).takeIf { it != -1 }?.let { removeImageAt(it) }
                    }

                    override fun onItemSelected(localMediaData: LocalMediaData) {
                        selectMedia(localMediaData)
                    }

                    override fun onItemLongClicked(
                        localMediaData: LocalMediaData,
                    ) {
                    }

                })

            )
        )


    /**
     * Shares one `MediaDiffCallback` instance with `thumbnailAdapter`, set in `onViewCreated`.
     */
    private val previewAdapter: AdapterViewTypes = AdapterViewTypes(listOf(ImagePreviewItemVR()))


    /**
     * Out-of-range values, including -1 from an empty list, are dropped without refreshing. For
     * example, with 3 images, 3 is ignored and 2 is accepted.
     */
    private fun setCurrentIndex(newIndex: Int) {
        if (newIndex < 0 || newIndex >= imageUris.size) return
        currentIndex = newIndex
        refreshViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this the send button still closes the fragment, but no one receives the media.
        if (context is ImageSubmitListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            // Read values from bundle

            imageSource = ImageSource.values()[args.getInt("image_source", imageSource.ordinal)]

            maxImages = args.getInt("max_images", maxImages)

            minImages = args.getInt("min_images", minImages)

            // Null or empty uris are left out of the list and reported to analytics instead.
            args.getStringArrayList("initial_image_list")?.let { list ->
                imageUris.clear()
                list.forEach { uri ->
                    if (uri.isNullOrEmpty()) {
                        AnalyticsTracker2.trackEvent(
                            "IMAGE_URI_RECEIVED_NULL",
                            mapOf("image_source" to imageSource.toString())
                        )
                    } else {
                        imageUris.add(uri)
                    }
                }

                // Taken from the raw list before the empty entries were filtered out.
                currentIndex = list.lastIndex
            }

            initialText = args.getString("initial_text", initialText)

            replyData = (args.getSerializable("initial_reply_data") as? ReplyData)

            allowedMediaType = args.getSerializable("allowed_media_type") as? ImagePreviewParams
                ?: allowedMediaType

            // `getLong` gives 0 when the key is absent, so these replace the `ChatConfig` defaults
            // whenever the arguments exist.
            allowedVideoMaxDuration = args.getLong("allowed_video_max_duration")

            allowedVideoMinDuration = args.getLong("allowed_video_min_duration")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ChatLayouts.fragmentImagePreview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIcon = view.findViewById(ChatSdkIds.closeIcon)
        viewPager = view.findViewById(ChatSdkIds.viewPager)
        inputSnippet = view.findViewById(ChatSdkIds.inputSnippet)
        photosRecyclerview = view.findViewById(ChatSdkIds.photosRecyclerview)

        // Posted so `closeIcon` has been measured before its height is subtracted from the pager
        // height.
        closeIcon.post {
            updateViewPagerSize()
        }

        val diffCallback = MediaDiffCallback()

        previewAdapter.setDiffCallback(diffCallback)
        viewPager.adapter = previewAdapter
        // Posted so the pager has laid out its pages before jumping, without animation, to the
        // image chosen in `onCreate`.
        viewPager.post { scrollViewPagerToCurrent() }
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Swiping the pager goes through the same path as tapping a thumbnail, so both views
            // stay in step.
            override fun onPageSelected(position: Int) {
                setCurrentIndex(position)
            }
        })

        inputSnippet.setReplyContainer(replyData)

        inputSnippet.setText(initialText)

        inputSnippet.setColorConfig(ChatConfig.getColorConfig())

        inputSnippet.setLeftIconType(when (imageSource) {
            ImageSource.CAMERA -> ChatInputSnippet.LeftIconType.CAMERA_ICON_WITH_BACKGROUND
            ImageSource.LIBRARY -> ChatInputSnippet.LeftIconType.PLUS_ICON_WITH_BACKGROUND
        })

        inputSnippet.setBaseMessageInputInteraction(this)

        closeIcon.setOnClickListener { onCloseClicked(it) }

        // The hint is set only once the snippet has been laid out.
        ViewUtils2.runAfterLayout(inputSnippet) {
            refreshInputHint()
        }

        inputSnippet.setMessageInputBoxConfigs(
            ChatConfig.getMessageInputBoxConfigs()
        )

        photosRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        thumbnailAdapter.setDiffCallback(diffCallback)
        photosRecyclerview.adapter = thumbnailAdapter


        // A copy is passed because `onMediaSelected` clears `imageUris` before adding; passing the
        // field itself would empty the very list being added.
        val list = ArrayList<String>().apply {
            addAll(imageUris)
        }

        onMediaSelected(list,  null)
    }

    /**
     * Inner class, so it can read `currentIndex` when building payloads.
     */
    inner class MediaDiffCallback : UniversalDiffCallback<RecyclerItemData>() {

        override fun isSameItem(
            oldItem: RecyclerItemData,
            newItem: RecyclerItemData
        ): Boolean {
            // Items count as the same when their uris match. Any pair that is not
            // LocalMediaData always counts as the same item.
            if (oldItem !is LocalMediaData || newItem !is LocalMediaData) return true
            return oldItem.uri == newItem.uri
        }

        override fun isSameContent(
            oldItem: RecyclerItemData,
            newItem: RecyclerItemData
        ): Boolean {
            // Only two media items with the same uri and selection flag count as unchanged; any
            // other pair is always redrawn.
            return if (oldItem is LocalMediaData && newItem is LocalMediaData) {
                oldItem.uri == newItem.uri && oldItem.isSelected == newItem.isSelected
            } else {
                false
            }
        }

        /**
         * The payload tells the item at the new position whether it is now the current one. This
         * gives `LocalImageItemVR` a selection change to apply in place of a full rebind.
         */
        override fun getChangePayload(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Any? {
            return LocalImageItemVR.LocalImagePayload.SelectionToggled(
                currentIndex == newItemPosition
            )
        }
    }

    /**
     * Shared by the append path (`onPhotosPicked`) and the replace path (`onMediaSelected`). An
     * empty result closes the fragment; otherwise the newest image becomes current.
     */
    private fun addImages(uris: ArrayList<String>) {
        imageUris.addAll(uris)

        if (imageUris.isEmpty()) {
            ChatUtils2.closeFragment(this)
            return
        }

        setCurrentIndex(imageUris.lastIndex)

        scrollThumbnailsToEnd()

        // Going over the limit only shows a warning and the extra images stay; `refreshViews`
        // disables send and `onRightIconClicked` blocks it until enough are removed.
        if (imageUris.size > maxImages) {
            activity?.let { activity ->
                ViewHelper.showToast(
                    activity,
                    resources.getString(ChatSdkStrings.maxImagesAllowedMessage, maxImages)
                )
            }
        }
    }


    /**
     * Keeps the same image current when an earlier one is removed, then clamps to the end.
     * Example: with 5 images, current 3, removing index 1 gives current 2 of 4. Removing index 4
     * while current is 4 leaves 4, which is no longer below size 4, so it becomes 3.
     */
    private fun removeImageAt(index: Int) {
        if (index < currentIndex) {
            --currentIndex
        }

        if (index < 0 || imageUris.size <= index) return
        imageUris.removeAt(index)
        setCurrentIndex(currentIndex.takeIf { it < imageUris.size } ?: imageUris.lastIndex)
    }

    private fun getMediaItems(): List<LocalMediaData> {
        return mediaItems ?: emptyList()
    }

    private fun selectMedia(media: LocalMediaData) {
        // `indexOf` finds the first match; a uri that isn't in the list gives -1, which
        // `setCurrentIndex` ignores.
        setCurrentIndex(imageUris.indexOf(media.uri.toString()))
    }

    private fun updateViewPagerSize() {
        val context = context ?: return

        viewPager.layoutParams?.apply {
            width = ViewUtils2.getScreenWidth(context)
        }

        viewPager.layoutParams?.apply {
            // The pager fills the screen below the close icon, using the height measured in the
            // posted callback.
            height = ViewUtils2.getScreenHeight(context) - closeIcon.measuredHeight
        }

        viewPager.requestLayout()
    }

    private fun scrollViewPagerToCurrent() {
        viewPager.setCurrentItem(currentIndex, false)
    }

    private fun onCloseClicked(view: View?) {
        ViewHelper.hideKeyboard(activity, context)
        ChatUtils2.closeFragment(this)
    }

    /**
     * Only the send icon acts here; other right-icon types do nothing.
     */
    override fun onRightIconClicked(text: String, replyData: ReplyData?, rightIconType: ChatInputSnippet.RightIconType) {
        when (rightIconType) {
            ChatInputSnippet.RightIconType.SEND_ICON -> {
                when {
                    // The maximum is checked before the minimum, so only one toast shows per tap.
                    imageUris.size > maxImages -> {
                        activity?.let { activity ->
                            ViewHelper.showToast(
                                activity,
                                resources.getString(ChatSdkStrings.maxImagesAllowedMessage, maxImages)
                            )
                        }
                    }

                    imageUris.size < minImages -> {
                        activity?.let { activity ->
                            ViewHelper.showToast(
                                activity,
                                resources.getString(ChatSdkStrings.minImagesRequiredMessage, minImages)
                            )
                        }
                    }

                    else -> {
                        // The fragment is closed before the listener is called. The quick-reply id
                        // uses -1 when `newInstance` stored none, and
                        // `ChatHelpers.getValidQuickReplyId` turns that into its result.
                        ChatUtils2.closeFragment(this)
                        listener?.onImagesSubmitted(
                            getMediaItems(), text,  replyData,
                            ChatHelpers.getValidQuickReplyId(
                                arguments?.getInt("QUICK_REPLY_PILL_ID", -1)
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }

    private fun refreshInputHint() {
        inputSnippet.setInputHintText(ChatConfig.getInputHintText())
    }

    private fun refreshViews() {
        // With min 1 and max 30: at 0 images send is disabled; at 30 send is enabled and adding is
        // disabled; at 31 both are disabled.
        inputSnippet.setLeftButtonEnabled(imageUris.size < maxImages)

        val count = imageUris.size

        inputSnippet.updateRightButtonEnabled(minImages <= count && count <= maxImages)

        // A fresh random id is made for each uri on every refresh. The diff callback matches on
        // uri, so these ids don't affect item identity.
        mediaItems =
            ChatUtils2.getLocalMediaDataList(
                context,
                imageUris.map { MediaItemData(UUID.randomUUID().toString(), it) }, currentIndex
            ) as? List<LocalMediaData>

        previewAdapter.setItems(getMediaItems())

        // Animated here, unlike the first jump in `onViewCreated`.
        viewPager.setCurrentItem(currentIndex, true)

        // With one image or none the strip is hidden, and its adapter keeps its last items until
        // the count rises again.
        if (imageUris.size <= 1) {
            photosRecyclerview.visibility = View.GONE
        } else {
            thumbnailAdapter.setItems(getMediaItems())
            photosRecyclerview.visibility = View.VISIBLE
        }
    }

    private fun scrollThumbnailsToEnd() {
        photosRecyclerview.scrollToPosition(thumbnailAdapter.itemCount - 1)
    }

    override fun onAttachmentIconClicked(iconType: AttachmentIcon, text: String, replyData: ReplyData?) {
    }

    override fun onLeftIconClicked(text: String, replyData: ReplyData?) {
        when (imageSource) {
            // The camera gets the overall limit and the number of slots left. For example, with
            // max 30 and 28 chosen, that leaves 2.
            ImageSource.CAMERA -> launchCamera(maxImages, maxImages - imageUris.size, chatMediaChooseType = allowedMediaType)
            // The picker gets the uris already chosen, and its result is appended through
            // `onPhotosPicked`.
            ImageSource.LIBRARY -> pickPhoto(limit = maxImages, existingUris = imageUris, chatMediaChooseType = allowedMediaType)
        }
    }

    /**
     * Refusing camera or storage permission closes the preview outright.
     */
    override fun onPermissionDenied() {
        ChatUtils2.closeFragment(this)
    }

    override fun onImageCaptured(activity: Activity, result: ActivityResult) {
    }

    override fun onPhotosPicked(
        imagesUris: ArrayList<String>,
        integer: Int?
    ) {
        // Picker results are added after the current images.
        addImages(imagesUris)
    }

    override fun onMediaSelected(
        imagesUris: ArrayList<String>,
        integer: Int?
    ) {
        // Replaces the whole selection, unlike `onPhotosPicked`.
        imageUris.clear()

        addImages(imagesUris)
    }

    override fun onTypingStatusChanged(typingStatus: BaseInputSnippet.TypingStatus) {
        // Typing status is sent only when a topic was passed to `newInstance`.
        arguments?.getString("ARG_TYPING_TOPIC")?.let {
            ChatUtils2.sendTypingStatus(typingStatus, it)
        }
    }

    companion object {
        /**
         * Keys written here must match those read in `onCreate` and later from `arguments`.
         * `quickReplyPillId` is stored only when it isn't null, so readers fall back to -1.
         */
        fun newInstance(
            imageSource: ImageSource,
            maxImages: Int,
            minImages: Int,
            imageList: ArrayList<String>,
            initialText: String,
            replyData: ReplyData?,
            typingTopic: String?,
            quickReplyPillId: Int?,
            allowedMediaType: ImagePreviewParams,
            allowedVideoMaxDuration: Long,
            allowedVideoMinDuration: Long,
            ): ImagePreviewFragment {
            return ImagePreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("image_source", imageSource.ordinal)
                    putInt("max_images", maxImages)
                    putInt("min_images", minImages)
                    putStringArrayList("initial_image_list", imageList)
                    putString("initial_text", initialText)
                    putSerializable("initial_reply_data", replyData)
                    putString("ARG_TYPING_TOPIC", typingTopic)

                    quickReplyPillId?.let {
                        putInt("QUICK_REPLY_PILL_ID", it)
                    }

                    putSerializable("allowed_media_type", allowedMediaType)
                    putLong("allowed_video_max_duration", allowedVideoMaxDuration)
                    putLong("allowed_video_min_duration", allowedVideoMinDuration)
                }
            }
        }
    }

}

package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewParams
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatUser
import com.zomato.chatsdk.repositories.data.LocationMessageData
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import java.io.Serializable
import java.util.UUID

/**
 * The chat screen: it hosts the chat window on ChatSDKMainActivityVM, which it builds on the
 * chat's repository (the chat services, the message store and the failed messages' database),
 * and starts the chat with the payload it was opened with. It hosts the attachment sheet and the
 * image preview, and sends what they give it through the view model.
 */
class ChatSDKMainActivity : AppCompatActivity(), AddAttachmentFragment.AttachmentListener, ImagePreviewFragment.ImageSubmitListener {

    private lateinit var viewModel: ChatSDKMainActivityVM

    companion object {
        private const val PAYLOAD_ARGS = "payload_args"
        private const val MEDIA_SOURCE = "image_preview"
        private const val SHARE_LOCATION = 3

        fun createIntent(context: Context, payloadArgs: HashMap<String, String>?): Intent =
            Intent(context, ChatSDKMainActivity::class.java).putExtra(PAYLOAD_ARGS, payloadArgs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activityChatSdkMain)
        viewModel = ViewModelProvider(this, ViewModelFactory(applicationContext, intent.getSerializableExtra(PAYLOAD_ARGS)))
            .get(ChatSDKMainActivityVM::class.java)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(ChatSdkIds.fragmentContainer, ChatMainWindowFragment()).commit()
            viewModel.startChat()
        }
    }

    /**
     * On, the window is secure: it is kept out of screenshots and the recent-apps preview while
     * the user picks attachments.
     */
    fun setSecureWindowFlag(secure: Boolean) {
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /** The attachment sheet picks its photos itself; its location opens the map, with the text typed so far. */
    override fun onAttachmentSelected(iconType: AttachmentIcon, initialInputText: String, initialReplyData: ReplyData?) {
        if (iconType != AttachmentIcon.LOCATION) return
        val intent = with(ChatSdkShareLocationActivity) {
            this@ChatSDKMainActivity.createIntent(ChatConfig.locationOptions.page ?: ChatUser(), initialInputText, initialReplyData,
                viewModel.getInitData().conversationId, viewModel.getInitData().sessionId, null)
        }
        startActivityForResult(intent, SHARE_LOCATION)
    }

    /** The point picked on the map is sent as a location, with the text typed on the map as its address. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val point = data?.getSerializableExtra("DATA") as? LocationImageResponse
        if (requestCode != SHARE_LOCATION || resultCode != 11 || point == null) return
        viewModel.sendLocationMessage(
            LocationMessageData(data.getStringExtra("INITIAL_INPUT_TEXT"), point.latitude, point.longitude),
            data.getSerializableExtra("REPLY_DATA") as? ReplyData
        )
    }

    /** A document picked in the attachment sheet is sent as a media message. */
    override fun onActivityResultReceived(activity: Activity, result: ActivityResult) {
        val uri = result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return
        viewModel.sendMediaMessages(listOf(BaseLocalMediaData(AttachmentType.PDF, uri)), UUID.randomUUID().toString(), null, MEDIA_SOURCE, null)
    }

    /** The photos picked in the attachment sheet are shown large, with the text typed so far, before they are sent. */
    override fun openImagePreviewFragment(
        imageSource: ImagePreviewFragment.ImageSource,
        currentIndex: Int,
        maxImages: Int,
        imageUris: ArrayList<String>,
        initialInputText: String,
        initialReplyData: ReplyData?,
        selectedImageCount: Int?,
        params: ImagePreviewParams,
        maxImageSize: Long,
        maxVideoSize: Long
    ) {
        val preview = ImagePreviewFragment.newInstance(
            imageSource, maxImages, 1, imageUris, initialInputText, initialReplyData, null, null, params,
            ChatConfig.getAllowedVideoMaxDuration(), ChatConfig.getAllowedVideoMinDuration()
        )
        supportFragmentManager.beginTransaction().add(ChatSdkIds.fragmentContainer, preview).commit()
    }

    /** The previewed photos are sent, each as a media message, and the caption typed with them as a text. */
    override fun onImagesSubmitted(selectedAttachments: List<BaseLocalMediaData>, text: String?, replyData: ReplyData?, quickReplyId: Int?) {
        viewModel.sendMediaMessages(selectedAttachments, UUID.randomUUID().toString(), replyData, MEDIA_SOURCE, quickReplyId)
        text?.takeIf { it.isNotBlank() }?.let { viewModel.sendTextMessage(it, replyData) }
    }

    private class ViewModelFactory(private val context: Context, private val payloadArgs: Serializable?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repo = ChatSDKMainActivityRepo(
                MessageStoreImpl(),
                ChatSdkInitializer.createChatService(),
                ChatSdkInitializer.createNormalService(),
                MessagesDB.getDatabase(context)?.messageDao()
            )
            @Suppress("UNCHECKED_CAST")
            return ChatSDKMainActivityVM(repo, payloadArgs) as T
        }
    }
}

package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import java.io.Serializable

/**
 * The chat screen: it hosts the chat window on ChatSDKMainActivityVM, which it builds on the
 * chat's repository (the chat services, the message store and the failed messages' database),
 * and starts the chat with the payload it was opened with.
 */
class ChatSDKMainActivity : AppCompatActivity() {

    companion object {
        private const val PAYLOAD_ARGS = "payload_args"

        fun createIntent(context: Context, payloadArgs: HashMap<String, String>?): Intent =
            Intent(context, ChatSDKMainActivity::class.java).putExtra(PAYLOAD_ARGS, payloadArgs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activityChatSdkMain)
        val viewModel = ViewModelProvider(this, ViewModelFactory(applicationContext, intent.getSerializableExtra(PAYLOAD_ARGS)))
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

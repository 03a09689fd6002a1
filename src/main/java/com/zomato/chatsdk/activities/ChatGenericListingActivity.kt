/*
 * Hosts a single ChatGenericListingFragment built from two intent extras, and lets callers refresh
 * it or close the screen with a result. createIntent writes the extras under the keys that
 * loadListingFragment reads, and the fragment is added under a tag that refreshListingItem later
 * looks up.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.activities.fragments.ChatGenericListingFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ChatGenericListingActivity : BaseAppCompactActivity() {

    companion object {
        fun createIntent(
            context: Context,
            genericListingPayloadVars: HashMap<String, String>?,
            genericListingActionItemData: ActionItemData?
        ): Intent {
            return Intent(context, ChatGenericListingActivity::class.java).apply {
                putExtra("genericListingPayloadVars", genericListingPayloadVars)
                putExtra("genericListingActionItemData", genericListingActionItemData)
            }
        }
    }

    private fun loadListingFragment() {
        // Missing or mistyped extras become null and are passed on to newInstance as null.
        val payloadVars = intent.getSerializableExtra("genericListingPayloadVars") as? HashMap<String, String>
        val actionItemData = intent.getSerializableExtra("genericListingActionItemData") as? ActionItemData
        val genericListingFragmentNew = ChatGenericListingFragment.newInstance(
            payloadVars,
            actionItemData
        )

        // The tag given here must match the one refreshListingItem searches for.
        supportFragmentManager.beginTransaction()
            .replace(
                ChatSdkIds.genericListingContainer,
                genericListingFragmentNew,
                "ChatGenericListingFragment"
            ).commit()
    }

    fun closeWithResult(resultCode: Int) {
        // Disconnects MQTT before finishing, and returns an empty result Intent with the given
        // code.
        MqttManager.disconnect()
        val data = Intent()
        setResult(resultCode, data)
        finish()
    }

    /**
     * Forwards the item to the fragment found under the listing tag, and does nothing if that
     * fragment is absent or of another type.
     */
    fun refreshListingItem(actionItemData: ActionItemData?) {
        (supportFragmentManager.findFragmentByTag("ChatGenericListingFragment")
                as? ChatGenericListingFragment)?.handleActionItem(
            actionItemData
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activityChatGenericListing)
        loadListingFragment()
    }
}

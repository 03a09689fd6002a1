/*
 * Gives the chat SDK's error screens their string and icon resources and reports the device
 * locale.
 */
package com.evdara.app.chat

import com.evdara.app.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.init.AeroBarDao
import com.zomato.ui.atomiclib.UiEntity
import java.util.Locale

class ChatSdkUiCommunicatorImpl : AeroBarDao {
    override fun getErrorMessageResId(type: ChatSdkErrorType): Int {
        // Kotlin requires this when expression to list every ChatSdkErrorType, so a new type must
        // be mapped before this compiles; OS downtime shares the retry-exceeded text.
        return when (type) {
            ChatSdkErrorType.NO_INTERNET_STATE -> R.string.chat_sdk_no_internet_retry_text
            ChatSdkErrorType.SOMETHING_WENT_WRONG -> R.string.chat_sdk_retry_text
            ChatSdkErrorType.FORBIDDEN_PAGE -> R.string.chat_sdk_forbidden_page_text
            ChatSdkErrorType.RETRY_EXCEEDED -> R.string.chat_sdk_retry_exceeded_text
            ChatSdkErrorType.OS_DOWNTIME -> R.string.chat_sdk_retry_exceeded_text
        }
    }

    override fun getErrorIconResId(type: ChatSdkErrorType): Int {
        // Every error type gets the same icon, whatever type is passed.
        return R.drawable.ic_default_error
    }

    /** The device's language tag, e.g. "en-IN". */
    override fun getLocale(): String = Locale.getDefault().toLanguageTag()

    /** The app supplies no UI entities of its own. */
    override fun getUiEntityForType(type: String): UiEntity? = null
}

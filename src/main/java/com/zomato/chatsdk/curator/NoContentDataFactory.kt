package com.zomato.chatsdk.curator

import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** What the chat's screens show when their content could not load. */
object NoContentDataFactory {

    /** The feedback screen's: a title, a message and a retry button. */
    fun getFeedbackNoContentData(): ChatSDKNoContentViewData = ChatSDKNoContentViewData(
        title = TextData(StringProvider.getString(ChatSdkStrings.genericError)),
        message = TextData(StringProvider.getString(ChatSdkStrings.feedbackLoadError)),
        centerButtonData = ButtonData().apply { text = StringProvider.getString(ChatSdkStrings.retry) }
    )

    /** A chat screen's that failed to load: a title, a message and a retry button. */
    fun getRetryNoContentData(): ChatSDKNoContentViewData = ChatSDKNoContentViewData(
        title = TextData(StringProvider.getString(ChatSdkStrings.genericError)),
        message = TextData(StringProvider.getString(ChatSdkStrings.default_error_text)),
        centerButtonData = ButtonData().apply { text = StringProvider.getString(ChatSdkStrings.retry) }
    )
}

package com.zomato.chatsdk.activities

/**
 * The audio sheet's contract with its host: what a finished recording hands back. The recording
 * sheet itself is in no file; its host, NewTicketActivity, takes a recording like any other file.
 */
class AudioInputBottomSheetChatSDKFragment {

    class SubmitData(val mediaUri: String)

    interface Listener {
        fun onAudioSubmitted(result: SubmitData?, initialInputText: String, replyData: com.zomato.chatsdk.chatuikit.data.ReplyData?, threadId: Int?)
    }
}

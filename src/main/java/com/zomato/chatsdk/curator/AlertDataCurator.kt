package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.data.AlertData

/** A server alert as the chat's dialog shows it: its image, title, and the positive and negative actions. */
object AlertDataCurator {

    fun curateDialogData(alert: AlertData?): ChatSDKDialogViewData = ChatSDKDialogViewData(
        image = alert?.image,
        title = alert?.title,
        primaryButton = alert?.positiveAction,
        secondaryButton = alert?.negativeAction
    )
}

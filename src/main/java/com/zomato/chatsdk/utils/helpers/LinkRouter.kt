package com.zomato.chatsdk.utils.helpers

import android.content.Context
import android.net.Uri

/** Opens a link that a chat screen names; a missing or empty link opens nothing. */
object LinkRouter {
    fun openLink(context: Context, link: String?) {
        if (link.isNullOrEmpty()) return
        ChatHelpers.openUri(context, Uri.parse(link))
    }
}

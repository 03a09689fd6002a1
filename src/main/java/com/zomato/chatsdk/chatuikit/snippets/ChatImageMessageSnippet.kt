package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context

/** A message bubble that holds an image (ChatImageMessage). */
class ChatImageMessageSnippet(context: Context) : Snippet(context)

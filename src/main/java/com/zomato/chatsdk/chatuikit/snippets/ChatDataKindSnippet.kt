package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context

/** A bubble of one kind of the chat's data (ChatDataKind). */
class ChatDataKindSnippet(context: Context) : Snippet(context)

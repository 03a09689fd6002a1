package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context

/** A bubble that offers the user an action (ActionBubble). */
class ActionBubbleSnippet(context: Context) : Snippet(context)

package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context

/** A message bubble that holds a list of snippets (SnippetListMessage). */
class SnippetListSnippet(context: Context) : Snippet(context)

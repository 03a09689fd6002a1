package com.zomato.chatsdk.chatuikit.snippets.interaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The interaction states that a screen's snippets share; whether they take interactions at all. */
class InteractionService(val interactionsEnabled: Boolean) : ViewModel() {

    class Builder(private val interactionsEnabled: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = InteractionService(interactionsEnabled) as T
    }
}

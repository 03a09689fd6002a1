package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import java.io.Serializable

/**
 * There are no Gson annotations here, so this class is filled only through convert or its
 * constructor.
 */
class ZOrderHistorySnippetInfoContainer(
    val textContainers: List<ZOrderHistorySnippetTitleContainer>? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZOrderHistorySnippetInfoContainer) return false
        if (textContainers != other.textContainers) return false
        return true
    }

    override fun hashCode(): Int {
        return textContainers?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ZOrderHistorySnippetInfoContainer(textContainers=$textContainers)"
    }

    companion object {
        /**
         * A null container gives null, and a null text list stays null. Entries that
         * ZOrderHistorySnippetTitleContainer.fromOrderHistoryContainer maps to null are dropped, so three input
         * entries with one unconvertible give two.
         */
        fun convert(container: OrderHistorySnippetInfoContainer?): ZOrderHistorySnippetInfoContainer? {
            return container?.run {
                ZOrderHistorySnippetInfoContainer(
                    textContainers?.mapNotNull { titleContainer ->
                        ZOrderHistorySnippetTitleContainer.fromOrderHistoryContainer(titleContainer)
                    }
                )
            }
        }
    }

}

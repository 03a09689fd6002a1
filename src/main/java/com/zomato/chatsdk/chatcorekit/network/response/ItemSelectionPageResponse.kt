package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A page of an item-selection question.
 */
class ItemSelectionPageResponse : Serializable

package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of an "item_header" Zia option's content.
 */
class ItemHeaderData : Serializable

package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "pair" Zia card's content.
 */
class PairData : Serializable

package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The chat server's answer to a feedback submission.
 */
class CsatSubmitResponse : Serializable

package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The attachment config's options for document uploads.
 */
class DocumentOptions : Serializable

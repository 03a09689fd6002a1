package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "media" input field's content.
 */
class MediaInputFieldData : Serializable

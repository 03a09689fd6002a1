/*
 * Captures SystemMessageData for user_system_message_text content, shared with other system-style
 * message types.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageData

class UserSystemMessageTextTypeToken: TypeToken<SystemMessageData>()

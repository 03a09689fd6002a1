/*
 * Captures SystemMessageData for user_resolve_message content, shared with other system-style
 * message types.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageData

class UserResolveMessageTypeToken: TypeToken<SystemMessageData>()

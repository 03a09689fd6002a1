/*
 * Captures EmailMessageData as a Gson type for version 1 email_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.EmailMessageData

class EmailMessageTypeToken : TypeToken<EmailMessageData>()

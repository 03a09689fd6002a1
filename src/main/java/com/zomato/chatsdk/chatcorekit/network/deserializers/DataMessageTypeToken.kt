/*
 * Captures DataMessageResponse as a Gson type for version 1 data_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DataMessageResponse

class DataMessageTypeToken : TypeToken<DataMessageResponse>()

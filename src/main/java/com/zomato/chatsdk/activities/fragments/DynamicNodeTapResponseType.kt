/*
 * Captures DynamicNodeTapResponse as a Gson TypeToken, so Gson can read JSON as that type.
 */
package com.zomato.chatsdk.activities.fragments

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse

internal class DynamicNodeTapResponseType : TypeToken<DynamicNodeTapResponse>()

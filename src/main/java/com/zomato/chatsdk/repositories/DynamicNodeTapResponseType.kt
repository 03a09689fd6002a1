/*
 * Supplies Gson with a TypeToken that describes DynamicNodeTapResponse, captured by subclassing.
 */
package com.zomato.chatsdk.repositories

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse

class DynamicNodeTapResponseType: TypeToken<DynamicNodeTapResponse>()

/*
 * A Gson TypeToken subclass fixed to Any, whose generic type Gson reads at runtime.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.reflect.TypeToken

class ChatResponseParserUtilsParseResponse1 : TypeToken<Any>()

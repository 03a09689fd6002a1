/*
 * Captures PdfMessageData as a Gson type for version 1 pdf_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.PdfMessageData

class PdfMessageTypeToken : TypeToken<PdfMessageData>()

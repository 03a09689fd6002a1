/*
 * Wraps one optional bot image for a message, read by Gson from the botImage key; if the key is
 * missing it stays null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class MessageLevelImageData (@SerializedName("botImage") @Expose val botImage: ImageData? = null) :
    Serializable

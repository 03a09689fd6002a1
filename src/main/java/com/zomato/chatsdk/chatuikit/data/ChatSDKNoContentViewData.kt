/*
 * Describes an empty-state view with a title, a message, center and bottom buttons and a center
 * image.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The center image can be given as an Int resource id or as ImageData; every field defaults to
 * null.
 */
data class ChatSDKNoContentViewData(
    val title: TextData? = null,
    val message: TextData? = null,
    val centerImageRes: Int? = null,
    val centerButtonData: ButtonData? = null,
    val bottomButtonData: ButtonData? = null,
    val centerImage: ImageData? = null
) : Serializable

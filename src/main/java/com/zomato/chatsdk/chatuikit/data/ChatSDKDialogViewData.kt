/*
 * Describes a dialog with an optional image, a title, file-upload content below it and up to two
 * buttons.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * This is not a data class, so instances compare by identity and have no copy(); isCancellable
 * defaults to false.
 */
class ChatSDKDialogViewData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val bottomContent: FileUploadData? = null,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
    val isCancellable: Boolean = false,
) : Serializable

package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A banner over a chat screen that tells of a fault: its code (100 for the lost connection), icon,
 * text, action button and background.
 */
data class ErrorStateData(
    val code: Int,
    val icon: IconData? = null,
    val title: TextData? = null,
    val button: ButtonData? = null,
    val bgColor: ColorData? = null
)

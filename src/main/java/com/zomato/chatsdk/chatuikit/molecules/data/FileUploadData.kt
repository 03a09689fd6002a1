package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A file upload row's state: its progress bar (indeterminate, or progress out of maxProgress, hidden
 * at a maxProgress of 0), colours, icon and texts.
 */
data class FileUploadData(
    val icon: IconData = IconData(),
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val progress: Int = 0,
    val maxProgress: Int = 0,
    val isIndeterminate: Boolean = false,
    val trackColor: ColorData? = null,
    val indicatorColor: ColorData? = null,
) : Serializable

package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon beside the empty message input that starts an action (a photo, a file, ...). */
data class PreviewIcon(
    val icon: IconData?,
    val action: PreviewIconAction
) : Serializable

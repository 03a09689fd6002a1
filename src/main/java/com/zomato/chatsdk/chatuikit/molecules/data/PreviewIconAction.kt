package com.zomato.chatsdk.chatuikit.molecules.data

import java.io.Serializable

/** What a preview icon of the message input starts, as the host names it. */
data class PreviewIconAction(
    val type: String?,
    val data: Any? = null
) : Serializable

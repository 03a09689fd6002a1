package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.helpers.ChatFileType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * One attachment of a chat's media list: its id (also the key it is cached under), its address,
 * its kind, its file name, and whether its download is under way.
 */
class ChatDocumentItem(
    private val mediaId: String,
    val url: String,
    val fileType: ChatFileType,
    val fileName: String? = null
) : RecyclerItemData, Serializable {

    private var loading: Boolean = false

    fun getMediaId(): String = mediaId

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}

package com.zomato.chatsdk.viewmodels.helpers

/** A picked file as the chat lists it before sending: an id of its own and the file's URI. */
data class MediaItemData(val id: String, val uri: String)

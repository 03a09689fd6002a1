package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.utils.ChatFileResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The media list's downloads: an attachment is downloaded into the chat's cache folder under its
 * key, and each finished download is posted as ((key, path in the cache folder, or null when it
 * failed), the data it was asked for with).
 */
class ChatViewModel(private val repository: ChatRepository) : ViewModel() {

    private val attachmentUpdates = MutableLiveData<Pair<Pair<String, String?>, String?>>()

    fun getAttachmentUpdates(): LiveData<Pair<Pair<String, String?>, String?>> = attachmentUpdates

    /** The file's path in the cache folder, when it has been downloaded. */
    fun getCachedPath(key: String): String? = ChatFileResolver.getFile(key).takeIf { it.isFile }?.name

    /** A file already cached is not downloaded again unless [forceDownload]. A null key is the address's last part. */
    fun fetchMedia(path: String, key: String?, data: String?, forceDownload: Boolean) {
        val fileKey = key ?: path.substringAfterLast('/')
        viewModelScope.launch {
            val cached = if (forceDownload) null else getCachedPath(fileKey)
            val localPath = cached ?: download(path, fileKey)
            attachmentUpdates.value = Pair(Pair(fileKey, localPath), data)
        }
    }

    private suspend fun download(path: String, key: String): String? {
        val response = repository.downloadFile(path)
        val body = response.data
        if (response.status != ResponseStatus.SUCCESS || body == null) return null
        return withContext(Dispatchers.IO) {
            val file = ChatFileResolver.getFile(key)
            try {
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file.name
            } catch (e: IOException) {
                file.delete()
                null
            }
        }
    }

    class Factory(private val repository: ChatRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(repository) as T
    }
}

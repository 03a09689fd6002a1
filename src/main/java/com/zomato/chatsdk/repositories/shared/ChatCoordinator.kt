package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadResult
import com.zomato.chatsdk.chatcorekit.network.request.UploadFileRequest
import com.zomato.chatsdk.chatcorekit.network.request.UploadInitiateRequest
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a message's files: the chat server gives each file an upload url (core client), the
 * file goes there as is (normal client, no chat tokens), and the server's file url is kept.
 */
class ChatCoordinator(
    private val coreService: ChatCoreApiService,
    private val normalService: ChatCoreApiService
) {

    /**
     * Uploads all files at once, in the given scope when there is one. A missing file throws
     * FileNotFoundException; a file the server refused comes back with a null url.
     */
    @Throws(FileNotFoundException::class)
    suspend fun uploadFiles(job: Job?, coroutineScope: CoroutineScope?, requests: List<UploadFileRequest>?): List<MediaUploadResult> {
        val files = requests.orEmpty()
        files.forEach { if (!File(it.filePath).exists()) throw FileNotFoundException(it.filePath) }
        val upload: suspend CoroutineScope.() -> List<MediaUploadResult> = {
            files.map { request -> async(job ?: coroutineContext) { upload(request) } }.awaitAll()
        }
        return coroutineScope?.let { scope -> scope.async { upload() }.await() } ?: coroutineScope { upload() }
    }

    private suspend fun upload(request: UploadFileRequest): MediaUploadResult {
        val file = File(request.filePath)
        val initiated = coreService.initiateUpload(uploadInitiateRequest = UploadInitiateRequest(request.key, request.mimeType, file.length()))
        val target = initiated.body()?.takeIf { initiated.isSuccessful }
        val uploadUrl = target?.uploadUrl ?: return MediaUploadResult(request.key, null)
        val put = normalService.uploadMediaFileToServer(uploadUrl, file.asRequestBody(request.mimeType?.toMediaTypeOrNull()))
        return MediaUploadResult(request.key, if (put.isSuccessful) target.fileUrl else null)
    }
}

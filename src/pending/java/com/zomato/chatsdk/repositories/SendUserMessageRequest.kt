/*
 * Sends one pending chat message to the server and reports the outcome through the repository's
 * LiveData, choosing the path by the message's type string. The work runs on the IO dispatcher,
 * and results are posted to chatStateLiveData, apiCallActionResult or builderSubmitResponse. Media
 * and email messages take the longest path: their payloads are flattened into queue items, the
 * files are uploaded, message items are built from the upload results, and then either a Zia
 * request or an email or media API call is made. A pending message is cancelled through
 * cancelPendingMessage only after an explicit success; failures leave it pending. Coroutine
 * cancellation is rethrown, and any other exception is posted as an error.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.request.MediaUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.ErrorInfo
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.chatcorekit.tracking.ChatSdkTracker
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import com.zomato.chatsdk.repositories.data.CaptionData
import com.zomato.chatsdk.repositories.data.MediaGroupData
import com.zomato.chatsdk.repositories.data.MediaQueueItem
import com.zomato.chatsdk.repositories.data.PendingMessage
import com.zomato.chatsdk.repositories.data.TextMessageData
import com.zomato.chatsdk.repositories.data.ZiaMessageData
import com.zomato.chatsdk.utils.helpers.log
import com.zomato.chatsdk.utils.helpers.logApiResponseError
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * As an extension on ChatSDKMainActivityRepo, this reads and posts to that repository's LiveData,
 * its parentJob and its send helpers, so it needs no state of its own.
 */
internal suspend fun ChatSDKMainActivityRepo.sendUserMessageRequest(
    message: PendingMessage,
    sessionId: String,
    context: Context
) {
    // Network and upload calls run on Dispatchers.IO. For that reason every result is delivered
    // with postValue rather than setValue.
    withContext(Dispatchers.IO) {
        try {
            // The type string alone chooses the branch. An unrecognised type ends in the final
            // else branch, which posts an "Internal Error".
            when (val type = message.type) {
                "text_message" -> {
                    val payload = message.payload as? TextMessageData
                    val text = payload?.text
                    val clientId = message.clientMessageId
                    // If the payload is not TextMessageData, or the text or client id is null,
                    // nothing is posted and the message stays pending.
                    if (text != null && clientId != null) {
                        val apiResponse = safeApiCallWithRetry {
                            sendUserMessage(
                                sessionId,
                                text,
                                clientId,
                                message
                            )
                        }
                        logApiResponseError(apiResponse)
                        // The response is posted whatever its outcome, keyed by client message id,
                        // so observers see both success and failure for that message.
                        chatStateLiveData.postValue(Pair(message.clientMessageId, apiResponse))
                        // Only data.success == true cancels the pending message. A false value or
                        // null data keeps it queued.
                        if (apiResponse.data?.success == true) {
                            cancelPendingMessage(message.clientMessageId, false)
                        }
                    }
                }

                "location" -> {
                    // invokeSendLocationMessage reports success as a Boolean, and only a true
                    // result removes the pending message.
                    if (invokeSendLocationMessage(sessionId, message)) {
                        cancelPendingMessage(message.clientMessageId, false)
                    }
                }

                "media_message", "email_message" -> {
                    val payload = message.payload
                    val mediaItems = ArrayList<MediaQueueItem>()
                    // The caption is read only when the payload implements CaptionData; otherwise
                    // it stays null and the Zia caption path below is skipped.
                    val caption = (payload as? CaptionData)?.caption
                    // A single MediaQueueItem is used as it is. A MediaGroupData is flattened into
                    // one queue item per entry, each copying the group's mediaType, caption and
                    // source; for example, a group of 3 files yields 3 items. Any other payload
                    // leaves the list empty.
                    if (payload is MediaQueueItem) {
                        mediaItems.add(payload)
                    } else if (payload is MediaGroupData) {
                        payload.items?.let { items ->
                            for (item in items) {
                                mediaItems.add(
                                    MediaQueueItem(
                                        item.localId,
                                        payload.mediaType,
                                        item.key,
                                        item.filePath,
                                        item.mimeType,
                                        payload.caption,
                                        payload.source
                                    )
                                )
                            }
                        }
                    }

                    // Only items with both a key and a file can be uploaded
                    val uploadRequests = ArrayList<MediaUploadRequest>()
                    for (item in mediaItems) {
                        // Items without a key or file path are dropped here, so uploadRequests can
                        // be shorter than mediaItems. For example, 3 items with one missing key
                        // give 2 requests.
                        if (item.key != null && item.filePath != null) {
                            val uploadRequest = MediaUploadRequest(item.key, item.filePath)
                            // The item's localId is copied onto the upload request.
                            uploadRequest.localId = item.localId
                            uploadRequests.add(uploadRequest)
                        }
                    }

                    // When parentJob is null, uploadResults stays null, which sends the flow into
                    // the failure branch below.
                    val uploadResults = parentJob?.let { job ->
                        uploadMediaFiles(job, this, uploadRequests)
                    }

                    val clientId = message.clientMessageId
                    // The send is aborted if any upload result is missing, if the coroutine is no
                    // longer active, or if the client id or payload is null. For example, 3
                    // requests but only 2 results fails the size check.
                    if (uploadResults == null || uploadRequests.size != uploadResults.size ||
                        !isActive || clientId == null || payload == null
                    ) {
                        // Builder-flow failures go to apiCallActionResult with an empty ErrorInfo,
                        // while all others go to chatStateLiveData. In both cases the pending
                        // message is kept.
                        val builderBody = (payload as? MediaGroupData)?.builderBodyData
                        if (builderBody != null && builderBody.isBuilderFlow == true) {
                            apiCallActionResult.postValue(
                                Pair(
                                    message,
                                    ApiResponse(ResponseStatus.ERROR, null, ErrorInfo(null, null, null), null)
                                )
                            )
                        } else {
                            chatStateLiveData.postValue(
                                Pair(message.clientMessageId, ApiResponse.error("Internal Error"))
                            )
                        }
                        // withContext is the function's only statement, so this return ends the
                        // whole send.
                        return@withContext
                    }

                    // Message items are assembled from the upload results together with the media
                    // items, session, reference id and extra payload, and every API path below
                    // sends them.
                    val messageItems = buildMediaMessageItems(
                        uploadResults,
                        clientId,
                        mediaItems,
                        sessionId,
                        message.clientMeta?.referenceId,
                        message.extraPayload
                    )
                    val isBuilderFlow = (payload as? MediaGroupData)?.builderBodyData?.isBuilderFlow == true

                    // A non-empty caption outside the builder flow is sent as a Zia "media"
                    // submission instead of a media or email call. The return below skips the
                    // response handling, so the message is not cancelled in this function.
                    if (caption?.isNotEmpty() == true && !isBuilderFlow) {
                        sendZiaRequest(
                            ZiaSubmitRequest(
                                messageItems,
                                "media",
                                sessionId,
                                null,
                                ZiaRequest(caption ?: ""),
                                message.clientMessageId,
                                null,
                                null
                            )
                        )
                        return@withContext
                    }

                    // Three senders are possible: the builder email submit, a plain email send, or
                    // a media send for "media_message".
                    val apiResponse = if (type == "email_message") {
                        val builderBody = (payload as? MediaGroupData)?.builderBodyData
                        if (builderBody != null && builderBody.isBuilderFlow == true) {
                            // A loading state is posted before the builder submit so that the
                            // observer of apiCallActionResult can show progress.
                            apiCallActionResult.postValue(Pair(message, ApiResponse.loading()))
                            val referenceId = message.clientMeta?.referenceId
                            safeApiCallWithRetry {
                                submitBuilderEmailMessage(message, payload, referenceId, sessionId, type, messageItems)
                            }
                        } else {
                            safeApiCallWithRetry {
                                sendEmailMessage(message, sessionId, payload, type, messageItems)
                            }
                        }
                    } else {
                        safeApiCallWithRetry {
                            sendMediaMessage(messageItems, message)
                        }
                    }

                    logApiResponseError(apiResponse)
                    // The response type decides which LiveData is told. Any other type, including
                    // null data on failure, leaves the pending message uncancelled and is posted
                    // as an error only for the builder flow.
                    when (val data = apiResponse.data) {
                        is SubmitMessageResponse -> {
                            // On success the submit response is repackaged as a
                            // SendMessageResponse for chat state, the raw data is also posted to
                            // builderSubmitResponse, and only then is the pending message
                            // cancelled.
                            if (data.success == true) {
                                chatStateLiveData.postValue(
                                    Pair(
                                        message.clientMessageId,
                                        ApiResponse.success(
                                            SendMessageResponse(
                                                true,
                                                data.messageId,
                                                data.status,
                                                data.createdAt,
                                                data.messageData
                                            ),
                                            apiResponse.metadata
                                        )
                                    )
                                )
                                (builderSubmitResponse as MutableLiveData).postValue(data)
                                cancelPendingMessage(message.clientMessageId, false)
                            } else {
                                // A submit response whose success is not true is reported as
                                // "Internal Error", and the message stays pending.
                                chatStateLiveData.postValue(
                                    Pair(message.clientMessageId, ApiResponse.error("Internal Error"))
                                )
                            }
                        }

                        is ApiCallActionResponse -> {
                            // A null action response posts nothing and keeps the message pending.
                            data.response?.let { actionData ->
                                val responseType: Type = object : TypeToken<DynamicNodeTapResponse>() {}.type
                                // The response is converted by round-tripping through a Gson JSON
                                // tree into DynamicNodeTapResponse. asJsonObject throws when the
                                // tree is not an object; that and any parse failure are logged and
                                // treated as null, which counts as failure.
                                val tapResponse: DynamicNodeTapResponse? = try {
                                    val gson = GsonHolder.gson
                                    gson.fromJson<DynamicNodeTapResponse>(
                                        gson.toJsonTree(actionData).asJsonObject,
                                        responseType
                                    )
                                } catch (e: Exception) {
                                    ChatSdkTracker.logException(e)
                                    null
                                }
                                // Success and failure each fire a tracking event. Only success
                                // cancels the pending message, and a failure carries data.message
                                // in its ErrorInfo.
                                if (tapResponse != null && tapResponse.success == true) {
                                    val builder = ChatSdkTracker.createEventBuilder().apply {
                                        eventName = "BUILDER_FLOW_EMAIL_MESSAGE_SUCCESS"
                                    }
                                    ChatSdkTracker.trackEvent("one_support_events", builder)
                                    apiCallActionResult.postValue(
                                        Pair(message, ApiResponse(ResponseStatus.SUCCESS, data, null, null))
                                    )
                                    cancelPendingMessage(message.clientMessageId, false)
                                } else {
                                    val builder = ChatSdkTracker.createEventBuilder().apply {
                                        eventName = "BUILDER_FLOW_EMAIL_MESSAGE_FAILURE"
                                    }
                                    ChatSdkTracker.trackEvent("one_support_events", builder)
                                    apiCallActionResult.postValue(
                                        Pair(
                                            message,
                                            ApiResponse(
                                                ResponseStatus.ERROR,
                                                data,
                                                ErrorInfo(null, data.message, null),
                                                null
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            // Outside the builder flow an unrecognised or null response posts
                            // nothing at all, and the message simply stays pending.
                            if (isBuilderFlow) {
                                apiCallActionResult.postValue(
                                    Pair(
                                        message,
                                        ApiResponse(ResponseStatus.ERROR, null, ErrorInfo(null, null, null), null)
                                    )
                                )
                            }
                        }
                    }
                }

                "zia_message" -> {
                    // The Zia branch needs a ZiaMessageData payload with non-null text; otherwise
                    // nothing is posted.
                    val ziaData = message.payload as? ZiaMessageData
                    if (ziaData != null) {
                        ziaData.text?.let { text ->
                            val clientMessageId = message.clientMessageId
                            // A null client message id is passed to the request as an empty
                            // string.
                            val trackingKey = clientMessageId ?: ""

                            // The text is sent as a "text_message" Zia submission carrying the
                            // payload's title, form and items. The pending message is not
                            // cancelled in this function.
                            sendZiaRequest(
                                ZiaSubmitRequest(
                                    null,
                                    "text_message",
                                    sessionId,
                                    ziaData.title,
                                    ZiaRequest(text),
                                    trackingKey,
                                    ziaData.form,
                                    ziaData.items
                                )
                            )
                        }
                    }
                }

                "journey_response_message" -> {
                    // Journey responses are handed to invokePerformApiCallOnTap together with the
                    // Android context, and its outcome is not inspected here.
                    invokePerformApiCallOnTap(context, message)
                }
                else -> {
                    // Unknown message types are reported as an "Internal Error" against their
                    // client id.
                    chatStateLiveData.postValue(
                        Pair(message.clientMessageId, ApiResponse.error("Internal Error"))
                    )
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be caught first and rethrown.
            // Otherwise cancelling the coroutine would be swallowed and posted as a send error.
            throw e
        } catch (e: Exception) {
            // Any other exception is posted as an error using its toString text and then logged
            // with the unknown error code.
            chatStateLiveData.postValue(Pair(message.clientMessageId, ApiResponse.error(e.toString())))
            e.log(ChatErrorCodes.getUnknown())
        }
    }
}

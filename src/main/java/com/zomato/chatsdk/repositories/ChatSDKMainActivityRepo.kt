/*
 * Repository behind the chat screen: it sends user messages of several kinds through
 * ChatCoreApiService and reports each request's progress on MutableLiveData streams, most of them
 * keyed by the message's internalMessageId. A single outgoing message is first saved to the
 * optional MessageDao and its row is deleted after a reported success, so failed sends stay stored
 * until deleteFailedMessage or deleteExpiredFailedMessage clears them. Message pages and polls
 * update the shared pollState and sessionId fields, while snippetDataMap caches list snippets so
 * the UI can collapse or expand them. Most methods post a loading value before launching work on
 * scope with Dispatchers.IO; those that use setValue for that first value must be called on the
 * main thread. The ChatMessageStore methods are forwarded unchanged to the injected store.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatAPICallOnTapHelper
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadResult
import com.zomato.chatsdk.chatcorekit.network.request.IssueCreateMode
import com.zomato.chatsdk.chatcorekit.network.request.IssueRequest
import com.zomato.chatsdk.chatcorekit.network.request.IssueRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.MediaDurationData
import com.zomato.chatsdk.chatcorekit.network.request.MediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.MediaType
import com.zomato.chatsdk.chatcorekit.network.request.PdfData
import com.zomato.chatsdk.chatcorekit.network.request.ReferenceData
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.UploadFileRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiCallResult
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionData
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatFormField
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionStatus
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.ErrorInfo
import com.zomato.chatsdk.chatcorekit.network.response.IssueResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessagesResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatEventRequest
import com.zomato.chatsdk.chatcorekit.network.request.EventReceiptsRequest
import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ZiaResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatSectionItem
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.MessageContentUpdate
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.curator.CuratorUtils
import com.zomato.chatsdk.repositories.dao.MessageDao
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.chatsdk.repositories.data.LocationMessageData
import com.zomato.chatsdk.repositories.data.MediaQueueItem
import com.zomato.chatsdk.repositories.data.PendingMessage
import com.zomato.chatsdk.repositories.data.PersistedMessage
import com.zomato.chatsdk.repositories.shared.ChatCoordinator
import com.zomato.chatsdk.repositories.shared.ChatCoreRepository
import com.zomato.chatsdk.repositories.shared.ChatMessageStore
import com.zomato.chatsdk.repositories.shared.ChatNormalRepository
import com.zomato.chatsdk.repositories.shared.ChatRepository
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.ChatUtils2
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import com.zomato.chatsdk.utils.helpers.SnippetCacheEntry
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * messageDao may be null; every DAO call below goes through ?., so persistence, loading and
 * cleanup then do nothing and loadMessages returns null.
 */
class ChatSDKMainActivityRepo(
    messageStoreImpl: ChatMessageStore,
    chatCoreApiService: ChatCoreApiService,
    chatNormalClientService: ChatCoreApiService,
    messageDao: MessageDao?
) : ChatSDKBaseRepo(), ChatMessageStore, ChatRepository {

    /**
     * Each helper repository here is used by a single method: messageRepo by uploadFiles,
     * chatCoreRepo by performChatAction and chatNormalRepo by downloadFile.
     */
    private val messageRepo         = ChatCoordinator(chatCoreApiService, chatNormalClientService)
    private val chatCoreRepo        = ChatCoreRepository(chatCoreApiService)
    private val chatNormalRepo      = ChatNormalRepository(chatNormalClientService)
    private val messageStore        = messageStoreImpl
    private val chatCoreService     = chatCoreApiService
    private val chatNormalService   = chatNormalClientService
    private val messageDao          = messageDao

    /**
     * Despite its name, this stream carries the result of every single-message send made through
     * sendUserMessageRequest (plain text and location), paired with the message's
     * internalMessageId.
     */
    private val locationMessageResult     = MutableLiveData<Pair<String?, ApiResponse<ApiCallResult>>>()
    /**
     * Each value pairs the whole batch list passed to sendMultiMessage with its loading, success
     * or error response.
     */
    private val multiMessageResult        = MutableLiveData<Pair<List<ChatItem>, ApiResponse<MultiMessageResponse>>>()
    /**
     * Zia submissions report here, keyed by the request's internalMessageId.
     */
    private val ziaSubmitResult           = MutableLiveData<Pair<String?, ApiResponse<ZiaResponse>>>()
    private val feedbackResult            = MutableLiveData<ApiResponse<CsatSubmitResponse>>()
    /**
     * The Boolean is the "latest page" flag the fetch was made with, so observers can tell polls
     * and newer pages from older-page loads.
     */
    private val messagesResult            = MutableLiveData<Pair<Boolean, ApiResponse<MessagesResponse>>>()
    /**
     * Keyed by internalMessageId so a refreshed media URL reaches the right message.
     */
    private val mediaRefreshResult        = MutableLiveData<Pair<String, ApiResponse<ChatFormField>>>()
    private val chatState                 = MutableLiveData<ChatMessageListData>()
    /**
     * First: whether the newest fetched page said more messages exist; second: the id of that
     * page's first message. It is rewritten only by updatePollState.
     */
    private var  pollState                = Pair(false, null as String?)
    // Snippet id → cached snippet together with the data that owns it
    private val  snippetDataMap           = HashMap<String, SnippetCacheEntry>()
    /**
     * The PendingMessage is paired with each LOADING, SUCCESS or ERROR state from
     * performApiCallOnTap so observers know which journey action it belongs to.
     */
    private val  apiCallActionResult      = MutableLiveData<Pair<PendingMessage?, ApiResponse<ApiCallActionResponse>>?>()
    /**
     * Set from outside through setSessionId, and also overwritten by updatePollState with the id
     * of the last message of an older page.
     */
    private var sessionId:          String?                     = null
    /**
     * Holds only the most recent send; sendMultiMessage and sendUserMessageRequest each replace it
     * with their new coroutine.
     */
    private var sendJob: Job?                                   = null

    /**
     * These getters hand out the mutable LiveData objects themselves, so observers share the
     * repository's instances.
     */
    fun getApiCallActionResult(): MutableLiveData<Pair<PendingMessage?, ApiResponse<ApiCallActionResponse>>?> {
        return apiCallActionResult
    }

    fun getChatStateLiveData(): MutableLiveData<ChatMessageListData> {
        return chatState
    }

    fun getMessagesResult(): MutableLiveData<Pair<Boolean, ApiResponse<MessagesResponse>>> {
        return messagesResult
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun getPollState(): Pair<Boolean, String?> {
        return pollState
    }

    fun getMediaRefreshResult(): MutableLiveData<Pair<String, ApiResponse<ChatFormField>>> {
        return mediaRefreshResult
    }

    fun getChatCoreService(): ChatCoreApiService {
        return chatCoreService
    }

    fun getSendJob(): Job? {
        return sendJob
    }

    fun getLocationMessageResult(): MutableLiveData<Pair<String?, ApiResponse<ApiCallResult>>> {
        return locationMessageResult
    }

    fun getMultiMessageResult(): MutableLiveData<Pair<List<ChatItem>, ApiResponse<MultiMessageResponse>>> {
        return multiMessageResult
    }

    fun getFeedbackResult(): MutableLiveData<ApiResponse<CsatSubmitResponse>> {
        return feedbackResult
    }

    fun getZiaSubmitResult(): MutableLiveData<Pair<String?, ApiResponse<ZiaResponse>>> {
        return ziaSubmitResult
    }

    suspend fun performChatAction(request: ChatActionData?): Pair<ChatActionData, ApiResponse<DynamicNodeResponse>> {
        return chatCoreRepo.performChatAction(request)
    }

    /**
     * Looks up the issue first and creates it only when the lookup succeeds without a session, so
     * at most two network calls are made.
     */
    suspend fun getSessionFromGetOrCreateIssue(
        issueType: String?,
        issueSubtype: String?
    ): ApiResponse<IssueResponse> {
        val getOrCreateResponse = callGetOrCreateIssue(
            issueType,
            IssueRequest(issueSubtype),
            null
        )
        // A failed lookup is returned as is; no create call is tried.
        if (getOrCreateResponse.status != ResponseStatus.SUCCESS) {
            return getOrCreateResponse
        }
        // Example: a SUCCESS whose data has no session leads to a second call with
        // IssueCreateMode.create, and that second response is returned whatever its status.
        return if (getOrCreateResponse.data?.session != null) {
            getOrCreateResponse
        } else {
            callGetOrCreateIssue(issueType, IssueRequest(issueSubtype), IssueCreateMode.create)
        }
    }

    suspend fun callGetOrCreateIssue(
        issueType: String?,
        issueRequest: IssueRequest?,
        createMode: IssueCreateMode?
    ): ApiResponse<IssueResponse> {
        // Exceptions escaping safeApiCall become an error ApiResponse holding the exception text,
        // so callers always get a response object; the same pattern is used by the other config
        // and fetch calls below.
        return try {
            safeApiCall {
                chatCoreService.getOrStartSessionRequest(issueRequestBody = IssueRequestBody(issueType, issueRequest, createMode))
            }.also {
                ErrorLogger.logResponseError(it)
            }
        } catch (ex: Exception) {
            ApiResponse.error<IssueResponse>(ex.toString()).also {
                ErrorLogger.logException(ex, ChatErrorCodes.getOrCreateIssueApi())
            }
        }
    }

    /**
     * Caches only entries whose snippetData is a SnippetItemListResponse and whose layoutData has
     * a collapsedCount. Each is stored with the ReplyData that owns it, so the snippet can later
     * be collapsed or expanded by id. Entries are only added or overwritten here; nothing in this
     * class removes them.
     */
    fun registerSnippets(list: List<SnippetResponseData>?, ownerData: ReplyData) {
        list?.forEachIndexed { index, data ->
            if (data.snippetData is SnippetItemListResponse<*>) {
                // The key is the snippet's own id, or its position in the list when id is null.
                // Example: a second entry with no id is stored under "1". A null collapsedCount
                // gives a null key, so the entry is skipped.
                val id = data.layoutData?.collapsedCount?.let {
                    data.id ?: index.toString()
                }
                // Empty ids are skipped. An id already in the map is replaced by the later entry.
                if (id?.isNotEmpty() == true) {
                    snippetDataMap[id] = SnippetCacheEntry(ownerData, data)
                }
            }
        }
    }

    /**
     * Returns the collapsed view of a cached list snippet: its first collapsedCount items. Returns
     * null for a null or unknown id, or when the snippet holds no item list.
     */
    fun getSnippetItems(snippetId: String?): List<RecyclerItemData>? {
        snippetId
            ?: return null
        val snippetResponseData = snippetDataMap.get(snippetId)?.responseData
        val snippetData = snippetResponseData?.snippetData
        val itemListResponse = (snippetData as? SnippetItemListResponse<*>)
        itemListResponse?.itemList?.filterIsInstance<RecyclerItemData>()?.let { itemList ->
            snippetResponseData?.layoutData?.isExpanded = false
            // The count is clamped to the list size. Example: collapsedCount 3 with 5 items gives
            // items 0 to 2; collapsedCount 8 with 5 items gives all 5; a null count gives every
            // item.
            val itemCount = snippetResponseData?.layoutData?.collapsedCount?.let {
                if (it > itemList.size) {
                    itemList.size
                } else {
                    it
                }
            } ?: itemList.size
            // subList returns a view over the list built by filterIsInstance, not over the
            // snippet's own itemList.
            return itemList.subList(0, itemCount)
        } ?: return null
    }

    /**
     * Returns only the items hidden in the collapsed view, and marks the snippet as expanded.
     * Example: collapsedCount 3 with 5 RecyclerItemData items returns items 3 and 4.
     */
    fun getSnippetItemsWithSeparator(snippetId: String?): List<RecyclerItemData>? {
        snippetId
            ?: return null

        val snippetResponseData = snippetDataMap.get(snippetId)?.responseData
        val itemSeparator =
            (snippetResponseData?.snippetData as? SnippetItemListResponse<*>)?.separator
        val snippetData = snippetResponseData?.snippetData
        val itemListResponse = (snippetData as? SnippetItemListResponse<*>)
        // Items that are not RecyclerItemData are dropped first, so the counts below refer to the
        // filtered list. The expansion happens only when collapsedCount is set and smaller than
        // that list's size; otherwise the method falls through to null.
        itemListResponse?.itemList?.filterIsInstance<RecyclerItemData>()?.let { itemList ->

            if (snippetResponseData?.layoutData?.collapsedCount != null
                && snippetResponseData.layoutData?.collapsedCount!! < itemList.size
            ) {
                snippetResponseData.layoutData?.isExpanded = true
                val itemCount = snippetResponseData.layoutData?.collapsedCount ?: 0
                val newItemList = itemList.subList(itemCount, itemList.size)
                // When the list response has a separator, CuratorUtils.addSeparator is called
                // before every returned item, including the first, and that new list is returned
                // instead.
                itemSeparator?.let {
                    val itemListWithSeparator = mutableListOf<RecyclerItemData>()
                    newItemList.forEach {
                        CuratorUtils.addSeparator(itemListWithSeparator, itemSeparator)
                        itemListWithSeparator.add(it)
                    }
                    return itemListWithSeparator
                }
                return newItemList
            }
        }
        // Reached for a null id, an unknown id, a missing item list, a null collapsedCount, or a
        // collapsedCount that already covers every item.
        return null
    }

    suspend fun callGetFeedbackPageConfig(): ApiResponse<ChatSessionStatus> {
        return try {
            safeApiCall { chatCoreService.getDeferredAppConfig() }.also {
                ErrorLogger.logResponseError(it)
            }
        } catch (ex: Exception) {
            ApiResponse.error<ChatSessionStatus>(ex.toString()).also {
                ErrorLogger.logException(ex, ChatErrorCodes.feedbackPageConfigApi())
            }
        }
    }

    /**
     * Fetches a page for polling. The call's third argument is true only when lastSessionId is
     * null, and null strings are sent as empty ones.
     */
    suspend fun callGetPollMessages(
        page: Int,
        updatedAt: String?,
        lastSessionId: String?,
        isRecTrackingEnabled: Boolean
    ): ApiResponse<MessagesResponse> {
        // The loading value always carries false, even when the finished result below carries
        // true.
        messagesResult.postValue(Pair(false, ApiResponse.loading<MessagesResponse>()))
        return try {
            val response = safeApiCall {
                chatCoreService.getUserMessagesRequest(
                    ChatErrorCodes.pollMessagesApi(),
                    page,
                    lastSessionId == null,
                    lastSessionId ?: "",
                    updatedAt ?: "",
                    isRecTrackingEnabled
                )
            }
            ErrorLogger.logResponseError(response)
            // A null lastSessionId marks this as the latest page. That flag goes to observers and
            // decides how updatePollState reads the response.
            val loadMoreState = lastSessionId == null
            messagesResult.postValue(Pair(loadMoreState, response))
            updatePollState(response, loadMoreState)
            response
        } catch (ex: Exception) {
            ApiResponse.error<MessagesResponse>(ex.toString()).also {
                messagesResult.postValue(Pair(false, it))
                ErrorLogger.logException(ex, ChatErrorCodes.pollMessagesApi())
            }
        }
    }

    /**
     * isRecTrackingEnabled decides which page is fetched, since older is sent as its negation, and
     * it is also the flag paired with every posted value.
     */
    suspend fun callGetMessages(
        lastSessionId: Int,
        updatedAt: String?,
        isRecTrackingEnabled: Boolean,
        paginationDirection: String?
    ): ApiResponse<MessagesResponse> {
        messagesResult.postValue(Pair(isRecTrackingEnabled, ApiResponse.loading<MessagesResponse>()))
        return try {
            safeApiCall {
                // Arguments are bound by name, so these parameters reach the service as the named
                // fields written here; null strings become empty ones.
                chatCoreService.getUserMessagesRequest(
                    clientId = lastSessionId,
                    older = !isRecTrackingEnabled,
                    internalMessageId = paginationDirection ?: "",
                    conversationId = updatedAt ?: "",
                    constantPollingCase = false
                )
            }.also {
                ErrorLogger.logResponseError(it)
                messagesResult.postValue(Pair(isRecTrackingEnabled, it))
                updatePollState(it, isRecTrackingEnabled)
            }
        } catch (ex: Exception) {
            ApiResponse.error<MessagesResponse>(ex.toString()).also {
                messagesResult.postValue(Pair(isRecTrackingEnabled, it))
                ErrorLogger.logException(ex, ChatErrorCodes.getMessagesApi())
            }
        }
    }

    /**
     * For the latest page it records whether more messages exist. For other pages it advances
     * sessionId to the last message's id.
     */
    private fun updatePollState(response: ApiResponse<MessagesResponse>, isLatest: Boolean) {
        if (isLatest) {
            val responseData = response.data
            // Example: hasMoreMessages true with messages [m1, m2] sets pollState to (true,
            // m1.messageId); an empty list gives (true, null); false, null or a missing body gives
            // (false, null).
            pollState = if (responseData != null && responseData.hasMoreMessages == true) {
                Pair(true, response.data?.messages?.let { ListUtils2.getSafely(it, 0) }?.messageId)
            } else {
                Pair(false, null)
            }
        } else {
            // An empty page or a null last id leaves sessionId unchanged.
            response.data?.messages?.lastOrNull()?.messageId?.let {
                sessionId = it
            }
        }
    }

    /**
     * Runs the API call attached to a journey-response message and reports its progress on
     * apiCallActionResult, with analytics events for start, loading, success and failure. It
     * returns at once; the listener callbacks deliver the results later.
     */
    private fun performApiCallOnTap(
        context: Context?,
        sendMessageQueueData: PendingMessage?
    ) {
        val journeyData = sendMessageQueueData?.data as? JourneyResponseMessageQueueData
        val formResponse = journeyData?.payloadArgs
        val apiCallActionData = journeyData?.apiCallActionData
        // The form payload is written onto the shared apiCallActionData object itself, so the
        // network call sends it as extra params.
        apiCallActionData?.extraParams = formResponse
        // Tracking fields are read from payloadArgs by fixed keys; any missing key simply yields
        // null.
        AnalyticsTracker2.eventsBuilder().apply {
            eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_PERFORMED"
            url = journeyData?.apiCallActionData?.url
            componentId = formResponse?.get("component_id_1")
            pageId = formResponse?.get("page_id")
            journeyId = formResponse?.get("journey_id")
            journeyVariableId = formResponse?.get("journey_variable_id")
            formData = formResponse?.get("form_response")
            AnalyticsTracker2.trackEvent("one_support_events", this)
        }
        // The callbacks post with postValue, so they may run on any thread.
        ChatAPICallOnTapHelper.triggerNetworkCall(
            tag = "CHAT",
            data = journeyData?.apiCallActionData,
            context = context,
            listener = object : ActionSourceData {
                override fun onStarted() {
                    AnalyticsTracker2.eventsBuilder().apply {
                        eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_LOADING"
                        journeyId = formResponse?.get("journey_id")
                        pageId = formResponse?.get("page_id")
                        journeyVariableId = formResponse?.get("journey_variable_id")
                        AnalyticsTracker2.trackEvent("one_support_events", this)
                    }
                    // LOADING carries no data, so observers only learn which pending message
                    // started.
                    apiCallActionResult.postValue(Pair(sendMessageQueueData, ApiResponse<ApiCallActionResponse>(
                        ResponseStatus.LOADING,
                        null,
                        null,
                        null
                    )))
                }
                override fun onSuccess(response: ApiCallActionResponse?) {
                    AnalyticsTracker2.eventsBuilder().apply {
                        eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_SUCCESS"
                        journeyId = formResponse?.get("journey_id")
                        pageId = formResponse?.get("page_id")
                        journeyVariableId = formResponse?.get("journey_variable_id")
                        AnalyticsTracker2.trackEvent("one_support_events", this)
                    }
                    apiCallActionResult.postValue(Pair(sendMessageQueueData, ApiResponse<ApiCallActionResponse>(
                        ResponseStatus.SUCCESS,
                        response,
                        null,
                        null
                    )))
                    // Only the stored row is deleted (markDeleted false); the message stays in the
                    // in-memory store.
                    deleteFailedMessage(sendMessageQueueData?.internalMessageId, false)
                }
                override fun onFailure(
                    response: ApiCallActionResponse?,
                    request: Request?
                ) {
                    AnalyticsTracker2.eventsBuilder().apply {
                        eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_FAILURE"
                        journeyId = formResponse?.get("journey_id")
                        pageId = formResponse?.get("page_id")
                        journeyVariableId = formResponse?.get("journey_variable_id")
                        AnalyticsTracker2.trackEvent("one_support_events", this)
                    }
                    // The failure's message text is copied into ErrorInfo. The stored row is kept,
                    // so the message remains a failed one that can be retried.
                    apiCallActionResult.postValue(Pair(sendMessageQueueData, ApiResponse<ApiCallActionResponse>(
                        ResponseStatus.ERROR,
                        response,
                        ErrorInfo(null, response?.message, null),
                        null
                    )))
                }
            })
    }

    /**
     * Same error-wrapping pattern as callGetOrCreateIssue, logged under the pub-sub config code.
     */
    suspend fun callGetPubSubConfig(): ApiResponse<PubSubConfigResponse> {
        return try {
            safeApiCall { chatCoreService.getPubsubConfig() }.also {
                ErrorLogger.logResponseError(it)
            }
        } catch (ex: Exception) {
            ApiResponse.error<PubSubConfigResponse>(ex.toString()).also {
                ErrorLogger.logException(ex, ChatErrorCodes.pubSubConfigApi())
            }
        }
    }

    /**
     * Same error-wrapping pattern, logged under the app config code.
     */
    suspend fun callGetAppConfig(): ApiResponse<AppConfigResponse> {
        return try {
            safeApiCall { chatCoreService.getAppConfig() }.also {
                ErrorLogger.logResponseError(it)
            }
        } catch (ex: Exception) {
            ApiResponse.error<AppConfigResponse>(ex.toString()).also {
                ErrorLogger.logException(ex, ChatErrorCodes.appConfigApi())
            }
        }
    }


    /**
     * Sends delivery or read events for one conversation. The map is wrapped under conversationId
     * as the request's only key.
     */
    fun sendEventsToServer(
        conversationId: String,
        conversationEventMap: Map<String, List<String>>
    ) {
        val eventMap = HashMap<String, Map<String, List<String>>>()
        eventMap[conversationId] = conversationEventMap
        // The empty CoroutineExceptionHandler discards anything the try block does not catch; no
        // result is posted, so the call is fire-and-forget.
        scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            try {
                safeApiCall { chatCoreService.sendEventReceipts(eventReceiptsRequest = EventReceiptsRequest(eventMap)) }.also {
                    ErrorLogger.logResponseError(it)
                }
            } catch (ex: Exception) {
                ErrorLogger.logException(ex, ChatErrorCodes.sendEventsApi())
            }
        }
    }

    /**
     * Sends several chat items in one request. The caller's list is modified in place, and the
     * same list object is paired with every posted result.
     */
    fun sendMultiMessage(messages: MutableList<ChatItem>, conversationId: String, newMessage: ChatItem?) {
        if (newMessage != null) {
            // newMessage is appended last, so it is sent after the existing items.
            messages.add(newMessage)
        }
        val requests = ArrayList<SendMessageRequest>()
        for (message in messages) {
            val text = message.messageContent.text ?: ""
            val replyReference = message.replyData?.messageId?.let { ReferenceData(it) }
            requests.add(SendMessageRequest(conversationId, text, message.internalMessageId, replyReference))
        }
        multiMessageResult.postValue(Pair(messages, ApiResponse.loading<MultiMessageResponse>()))
        // Any earlier sendJob reference is overwritten; SendMultiFailedMessageHandler is given the
        // batch for errors that escape the try block.
        sendJob = scope.launch(Dispatchers.IO + SendMultiFailedMessageHandler(CoroutineExceptionHandler, this, messages)) {
            try {
                val response = safeApiCall { chatCoreService.sendMultiMessageRequest(request = MultiMessageRequest(conversationId, requests)) }
                ErrorLogger.logResponseError(response)
                multiMessageResult.postValue(Pair(messages, response))
                // Stored rows are deleted only for messages echoed back in a response marked
                // success; anything else stays stored as failed.
                if (response.data?.success == true) {
                    response.data?.messages?.forEach {
                        deleteFailedMessage(it.internalMessageId, false)
                    }
                }
            } catch (ex: Exception) {
                multiMessageResult.postValue(Pair(messages, ApiResponse.error<MultiMessageResponse>(ex.toString())))
                ErrorLogger.logException(ex, ChatErrorCodes.sendMultiMessageApi())
            }
        }
    }

    /**
     * Sends one pending message, choosing the endpoint from the runtime type of its data. The
     * message is saved to the DAO first, so it survives a failed send.
     */
    fun sendUserMessageRequest(context: Context?, conversationId: String, sendMessageQueueData: PendingMessage) {
        // setValue needs the main thread, so this method must be called from it.
        locationMessageResult.setValue(Pair(sendMessageQueueData.internalMessageId, ApiResponse.loading<ApiCallResult>()))
        val appId = ChatCoreKitConfig.appId
        val userId = ChatCoreKitConfig.userId
        val deviceId = ChatCoreKitConfig.clientInfo.deviceId
        // With chat version "chat_v2" the client id comes from the global config; otherwise it
        // comes from the message's own clientData, and may be null.
        val clientId = if (ChatConfig.appSettings?.chatVersion == "chat_v2") {
            ChatCoreKitConfig.clientInfo.clientId
        } else {
            sendMessageQueueData.clientData?.clientId
        }
        // The insert runs in its own coroutine, so it is not ordered against the send launched
        // below.
        savePendingMessage(sendMessageQueueData, appId, conversationId, userId, deviceId, clientId)
        // The send coroutine replaces sendJob, and SendMessageExceptionHandler receives the
        // message for errors that escape this block.
        sendJob = scope.launch(Dispatchers.IO + SendMessageExceptionHandler(this, sendMessageQueueData)) {
            // Location data goes to sendLocationMessage, journey data to performApiCallOnTap
            // (results on apiCallActionResult), and ZiaRequest to ziaSubmitRequest (results on
            // ziaSubmitResult). Anything else is sent as text.
            when (val messageData = sendMessageQueueData.data) {
                is LocationMessageData -> sendLocationMessage(conversationId, sendMessageQueueData)
                is JourneyResponseMessageQueueData -> performApiCallOnTap(context, sendMessageQueueData)
                is ZiaRequest -> ziaSubmitRequest(messageData)
                else -> {
                    // Data that is not a String is sent as an empty text. The reply reference is
                    // added only when the reply target has a message id.
                    val response = safeApiCall {
                        chatCoreService.sendUserMessageRequest(
                            request = SendMessageRequest(
                                conversationId,
                                (messageData as? String) ?: "",
                                sendMessageQueueData.internalMessageId,
                                sendMessageQueueData.replyTo?.messageId?.let { ReferenceData(it) }
                            )
                        )
                    }
                    ErrorLogger.logResponseError(response)
                    locationMessageResult.postValue(Pair(sendMessageQueueData.internalMessageId, response))
                }
            }
        }
    }

    /**
     * Stores the pending message with its routing ids in a background coroutine; without a DAO
     * nothing is saved.
     */
    fun savePendingMessage(
        sendMessageQueueData: PendingMessage,
        appId: Int,
        conversationId: String,
        userId: String,
        deviceId: String?,
        clientId: String?
    ) {
        scope.launch(Dispatchers.IO) {
            messageDao?.insertMessage(
                sendMessageQueueData.toPersistedMessage(appId, conversationId, userId, deviceId, clientId)
            )
        }
    }

    /**
     * Sends a location as a typed message: the address as text, with latitude, longitude, sequence
     * and client type. It returns false without any network call when the data is not
     * LocationMessageData or the message has no internalMessageId.
     */
    private suspend fun sendLocationMessage(conversationId: String, sendMessageQueueData: PendingMessage): Boolean {
        val locationData = sendMessageQueueData.data as? LocationMessageData
        val internalMessageId = sendMessageQueueData.internalMessageId
        // In that case nothing is posted after the loading value set by sendUserMessageRequest.
        if (locationData == null || internalMessageId == null) {
            return false
        }
        val response = safeApiCall {
            chatCoreService.sendUserMessageRequest(
                request = SendMessageRequest(
                    conversationId,
                    locationData.address ?: "",
                    internalMessageId,
                    sendMessageQueueData.replyTo?.messageId?.let { ReferenceData(it) },
                    "location",
                    locationData.latitude,
                    locationData.longitude,
                    sendMessageQueueData.sequence,
                    clientType = sendMessageQueueData.clientData?.clientType
                )
            )
        }
        ErrorLogger.logResponseError(response)
        locationMessageResult.postValue(Pair(sendMessageQueueData.internalMessageId, response))
        return true
    }

    /**
     * Posts the loading state at once, then submits in a separate coroutine, so the caller's
     * coroutine ends before the result arrives.
     */
    private fun ziaSubmitRequest(request: ZiaRequest) {
        ziaSubmitResult.postValue(Pair(request.internalMessageId, ApiResponse.loading<ZiaResponse>()))
        scope.launch(Dispatchers.IO + ZiaRequestExceptionHandler(this, request)) {
            try {
                val response = safeApiCall { chatCoreService.ziaSubmit(request = request) }
                ErrorLogger.logResponseError(response)
                ziaSubmitResult.postValue(Pair(request.internalMessageId, response))
                // The stored row is removed only when the body reports success; an error or
                // unsuccessful reply leaves it stored.
                if (response.data?.success == true) {
                    deleteFailedMessage(request.internalMessageId, false)
                }
            } catch (ex: Exception) {
                ziaSubmitResult.postValue(Pair(request.internalMessageId, ApiResponse.error<ZiaResponse>(ex.toString())))
                ErrorLogger.logException(ex, ChatErrorCodes.ziaSubmitApi())
            }
        }
    }

    /**
     * The first setValue call ties this method to the main thread; the finished result is posted
     * from the IO coroutine.
     */
    fun submitFeedback(submitCSATResponse: ChatEventRequest) {
        feedbackResult.setValue(ApiResponse.loading<CsatSubmitResponse>())
        scope.launch(Dispatchers.IO + ConversationExceptionHandler(this)) {
            try {
                val response = safeApiCall { chatCoreService.userSubmitCSAT(body = submitCSATResponse) }
                ErrorLogger.logResponseError(response)
                feedbackResult.postValue(response)
            } catch (ex: Exception) {
                feedbackResult.postValue(ApiResponse.error<CsatSubmitResponse>(ex.toString()))
                ErrorLogger.logException(ex, ChatErrorCodes.submitFeedbackApi())
            }
        }
    }

    /**
     * Reports whether a cached snippet is currently expanded. Unknown or null ids, and snippets
     * with no flag, count as false.
     */
    fun hasSnippetFlag(snippetId: String?): Boolean {
        snippetId
            ?: return false
        return snippetDataMap[snippetId]?.responseData?.layoutData?.isExpanded ?: false
    }

    /**
     * Deletes stored messages older than date, then the media files left without a message. The
     * order matters: rows are removed first, so expired messages no longer keep their files.
     */
    fun deleteExpiredFailedMessage(date: Long) {
        scope.launch(Dispatchers.IO) {
            messageDao?.deleteMessagesBefore(date)
            deleteExpiredMedia()
        }
    }

    /**
     * Deletes every media file that no stored media or email message points to.
     */
    private suspend fun deleteExpiredMedia() {
        // If ChatUtils2.getMediaFiles returns null, no file is touched.
        val mediaFiles = ChatUtils2.getMediaFiles() ?: return
        val savedMessages = messageDao?.getMessagesOfTypes(listOf("media_message", "email_message"))
        for (file in mediaFiles) {
            // The delete result is ignored; a file that cannot be deleted is simply left in place.
            if (!isFileReferenced(savedMessages, file.path)) {
                file.delete()
            }
        }
    }

    /**
     * Returns true when any message payload, read as a MediaQueueItem, has a localFileUri with the
     * same path as filePath. A null list means no file is referenced.
     */
    private fun isFileReferenced(messages: List<PersistedMessage>?, filePath: String): Boolean {
        if (messages != null) {
            for (message in messages) {
                val mediaItem = JsonUtils.fromJson(message.payload, MediaQueueItem::class.java)
                // Payloads that do not parse or have no local file are skipped rather than treated
                // as a match.
                val localFileUri = mediaItem?.localFileUri ?: continue
                if (Uri.parse(localFileUri).path == Uri.parse(filePath).path) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds one MediaMessageRequest per usable media item, joining each item to its upload result
     * by key. Every request gets the same text, reply reference and sequence.
     */
    private fun buildMediaRequests(
        uploadResults: List<MediaUploadResult>,
        conversationId: String?,
        mediaItems: List<MediaQueueItem>,
        messageText: String?,
        replyMessageId: String?,
        sequence: Int?
    ): List<MediaMessageRequest> {
        val requests = ArrayList<MediaMessageRequest>()
        for (mediaItem in mediaItems) {
            val metaData = mediaItem.mediaMetaData
            val key = mediaItem.key
            val mediaType = ChatUtils2.getMediaType(mediaItem.mimeType)
            // Items lacking a key or a media type ChatUtils2.getMediaType recognises are dropped,
            // so the result can be shorter than mediaItems.
            if (key != null && mediaType != null) {
                // An item with no matching upload result is still sent, with an empty URL and no
                // parts.
                val fileUrl = uploadResults.firstOrNull { it.key == key }?.fileUrl ?: ""
                val uploadParts = uploadResults.firstOrNull { it.key == key }?.parts ?: ArrayList()
                // Full metadata is attached only for image, video and PDF; audio sends null here
                // and carries only its duration.
                val mediaData = if (mediaType == MediaType.IMAGE.type || mediaType == MediaType.VIDEO.type ||
                    mediaType == MediaType.PDF.type
                ) {
                    mediaItem.mediaMetaData
                } else {
                    null
                }
                // Example: an audio item gets audioDuration only; a video gets both mediaData and
                // videoDuration; a PDF gets mediaData and PdfData with its file name.
                val audioDuration = if (mediaType == MediaType.AUDIO.type) MediaDurationData(metaData?.duration) else null
                val videoDuration = if (mediaType == MediaType.VIDEO.type) MediaDurationData(metaData?.duration) else null
                val pdfData = if (mediaType == MediaType.PDF.type) PdfData(metaData?.fileName) else null
                val reference = replyMessageId?.let { ReferenceData(it) }
                requests.add(
                    MediaMessageRequest(
                        conversationId,
                        messageText,
                        key,
                        mediaItem.caption,
                        metaData?.width ?: 0,
                        metaData?.height ?: 0,
                        fileUrl,
                        uploadParts,
                        mediaType,
                        mediaData,
                        reference,
                        audioDuration,
                        videoDuration,
                        pdfData,
                        metaData?.fileName,
                        sequence
                    )
                )
            }
        }
        return requests
    }

    /**
     * Uploads a media message's files, then sends the message with the uploaded files' urls. A send
     * that fails goes again as the fallback request, with only the attachments and the client id;
     * its answer is then the result.
     */
    suspend fun sendMediaMessage(
        conversationId: String,
        message: PendingMessage,
        mediaItems: List<MediaQueueItem>,
        messageText: String?
    ): ApiResponse<ChatMessageListData> {
        // Items lacking a key or a local URI are not uploaded; buildMediaRequests still sends them
        // when they have a key and a known type, but with an empty file URL.
        val uploadRequests = mediaItems.mapNotNull { item ->
            val key = item.key ?: return@mapNotNull null
            val uri = item.localFileUri ?: return@mapNotNull null
            // A URI with no path part falls back to the raw string.
            UploadFileRequest(key, Uri.parse(uri).path ?: uri, item.mimeType)
        }
        // Uploads without a job or scope; uploadFiles is declared to throw FileNotFoundException,
        // which this method does not catch.
        val uploadResults = uploadFiles(null, null, uploadRequests)
        val requests = buildMediaRequests(uploadResults, conversationId, mediaItems, messageText, message.replyTo?.messageId, message.sequence)
        val response = safeApiCall { sendUserMessageCompleteUploadRequest(message, conversationId, messageText ?: "", requests) }
        ErrorLogger.logResponseError(response)
        // Only a SUCCESS status ends here; any other status triggers the fallback.
        if (response.status == ResponseStatus.SUCCESS) {
            return response
        }
        return safeApiCall { sendUserMessageFallbackRequest(requests, message) }.also { ErrorLogger.logResponseError(it) }
    }

    /**
     * Returns up to limit stored messages of the conversation, starting from firstMessageKey, or
     * null when there is no DAO.
     */
    suspend fun loadMessages(conversationId: String?, firstMessageKey: String?, limit: Int): List<PersistedMessage>? {
        return messageDao?.getMessages(conversationId, firstMessageKey, limit)
    }

    /**
     * Deletes a stored message row in the background and, when markDeleted is true, removes it at
     * once from the in-memory store on the calling thread. A null id does nothing.
     */
    fun deleteFailedMessage(messageId: String?, markDeleted: Boolean) {
        messageId?:return
        scope.launch(Dispatchers.IO) {
            messageDao?.deleteMessage(messageId)
        }
        if (markDeleted) {
            removeMessage(messageId)
        }
    }

    /**
     * Asks the server for a fresh media URL for one message. Must start on the main thread because
     * of the first setValue call.
     */
    fun refreshMediaUrlForMessageId(
        conversationId: String,
        internalMessageId: String
    ) {
        mediaRefreshResult.setValue(Pair(internalMessageId, ApiResponse.loading<ChatFormField>()))
        scope.launch(Dispatchers.IO + MessageIdExceptionHandler(this, internalMessageId)) {
            try {
                safeApiCall {
                    chatCoreService.getMediaUrl(conversationId = conversationId, internalMessageId = internalMessageId)
                }.also {
                    ErrorLogger.logResponseError(it)
                    mediaRefreshResult.postValue(Pair(internalMessageId, it))
                }
            } catch (ex: Exception) {
                mediaRefreshResult.postValue(Pair(internalMessageId, ApiResponse.error<ChatFormField>(ex.toString())))
                ErrorLogger.logException(ex, ChatErrorCodes.refreshMediaUrlApi())
            }
        }
    }

    /**
     * Uploads through ChatCoordinator with the given job and scope; the result list is what
     * buildMediaRequests matches by key.
     */
    @Throws(FileNotFoundException::class)
    suspend fun uploadFiles(
        job: Job?,
        coroutineScope: CoroutineScope?,
        requests: List<UploadFileRequest>?
    ): List<MediaUploadResult> {
        return messageRepo.uploadFiles(job, coroutineScope, requests)
    }

    /**
     * This property and the methods below forward each ChatMessageStore call unchanged to the
     * injected store, so this class adds no state of its own there.
     */
    override val sections: MutableList<ChatWindowItem>
        get() = messageStore.sections

    override fun findLatestContent(messageIdsToIgnore: List<String>?): Pair<String, DynamicNodeContent?>? {
        return messageStore.findLatestContent(messageIdsToIgnore)
    }

    override fun setInternalMessageId(messageId: String, internalMessageId: String) {
        messageStore.setInternalMessageId(messageId, internalMessageId)
    }

    override fun findSectionItemByInternalId(internalMessageId: String): ChatSectionItem? {
        return messageStore.findSectionItemByInternalId(internalMessageId)
    }

    override fun getContent(internalMessageId: String): DynamicNodeContent? {
        return messageStore.getContent(internalMessageId)
    }

    override fun getSectionItem(internalMessageId: String): ChatSectionItem? {
        return messageStore.getSectionItem(internalMessageId)
    }

    override fun removeMessage(messageId: String) {
        messageStore.removeMessage(messageId)
    }

    override fun addMessage(messageSectionItem: ChatSectionItem): ChatWindowItem? {
        return messageStore.addMessage(messageSectionItem)
    }

    override fun updateContent(messageId: String, updatedContent: MessageContentUpdate) {
        messageStore.updateContent(messageId, updatedContent)
    }

    override fun appendMessage(messageSectionItem: ChatSectionItem): ChatWindowItem? {
        return messageStore.appendMessage(messageSectionItem)
    }

    override fun containsMessage(messageId: String): Boolean {
        return messageStore.containsMessage(messageId)
    }

    override fun putContent(internalMessageId: String, content: DynamicNodeContent?) {
        messageStore.putContent(internalMessageId, content)
    }

    /**
     * Downloads through the normal client service rather than the chat core one.
     */
    override suspend fun downloadFile(fileUrl: String?): ApiResponse<ResponseBody> {
        return chatNormalRepo.downloadFile(fileUrl)
    }

    companion object
}

/*
 * Wraps the nested receipts map in an EventReceiptsRequest and returns the result of the service's
 * sendEventReceipts2 call.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.EventReceiptsRequest

suspend fun SendEventsToServerCoroutine(
    repo: ChatSDKMainActivityRepo,
    allReadReceipts: HashMap<String, Map<String, List<String>>>
) = repo.chatCoreService.sendEventReceipts2(request = EventReceiptsRequest(allReadReceipts))

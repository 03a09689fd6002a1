/*
 * Suspending wrapper returning the view model's conversation config, whose response body type is
 * IssueResponse.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.IssueResponse

suspend fun getConversationConfig(vm: ChatSDKMainActivityVM): ApiResponse<IssueResponse> {
   return vm.getConversationConfig()
}

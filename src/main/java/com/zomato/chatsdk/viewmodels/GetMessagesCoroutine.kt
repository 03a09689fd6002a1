/*
 * Suspending wrapper returning the messages response from the given view model's getMessages call
 * unchanged.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessagesResponse

suspend fun getMessages(vm: ChatSDKMainActivityVM): ApiResponse<MessagesResponse> {
   return vm.getMessages()
}

/*
 * Suspending wrapper whose pub-sub config result comes from the view model's fetchInitialData
 * call, returned unchanged.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse

suspend fun getPubSubConfig(vm: ChatSDKMainActivityVM): ApiResponse<PubSubConfigResponse> {
   return vm.fetchInitialData()
}

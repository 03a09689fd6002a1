/*
 * Suspending wrapper that passes the given view model's app config response through unchanged.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse

suspend fun getAppConfig(vm: ChatSDKMainActivityVM): ApiResponse<AppConfigResponse> {
   return vm.getAppConfig()
}

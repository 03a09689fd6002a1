/*
 * Suspending wrapper returning the given view model's fetchOlderMessages pair unchanged.
 */
package com.zomato.chatsdk.viewmodels

suspend fun fetchPayloadToken(vm: ChatSDKMainActivityVM): Pair<Boolean, Int> {
    return vm.fetchOlderMessages()
}

/*
 * Empty shared ViewModel base that adds no members.
 */
package com.zomato.chatsdk.baseClasses

import androidx.lifecycle.ViewModel

abstract class BaseChatSDKViewModel : ViewModel() {
}

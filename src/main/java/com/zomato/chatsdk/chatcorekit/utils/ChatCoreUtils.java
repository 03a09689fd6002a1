/*
 * A final class that declares no fields and no methods.
 */
package com.zomato.chatsdk.chatcorekit.utils;

public final class ChatCoreUtils {
}

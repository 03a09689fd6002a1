package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The "timer" of a custom bottom banner state.
 */
class TimerData : Serializable

package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "date-range" input field's content.
 */
class DateRangeInputFieldData : Serializable

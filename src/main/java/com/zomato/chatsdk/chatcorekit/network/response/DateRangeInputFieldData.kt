package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "date-range" input field's content: the dates picked, in milliseconds.
 */
class DateRangeInputFieldData(
    var startDate: Long? = null,
    var endDate: Long? = null
) : SelectableInput, Serializable {
    override fun isLocked(): Boolean = false
    override fun isEmpty(): Boolean = startDate == null || endDate == null
}

package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** The commons kit's event keys under the names that callers use. */
object EventKeys {
    val refreshPage: Keyed = RefreshPageEvent
}

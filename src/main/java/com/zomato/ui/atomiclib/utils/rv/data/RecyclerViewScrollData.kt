/*
 * Mutable scroll settings built in code rather than JSON; by default, state is saved and not
 * reset.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import android.os.Parcelable
import java.io.Serializable

data class RecyclerViewScrollData(
    var scrollToPos: Int? = null,
    var shouldSaveScrollState: Boolean = true,
    var scrollState: Parcelable? = null,
    var shouldResetScroll: Boolean = false,
    var scrollAlignment: String? = null
) : Serializable

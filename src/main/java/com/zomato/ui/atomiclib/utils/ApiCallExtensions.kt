package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * A copy of the call that also sends the given params (null values left out), added to its own
 * extra params; a non-null postBody replaces the call's body.
 */
fun ApiCallActionData.copyWithExtraParams(postBody: String?, params: Map<String, Any?>): ApiCallActionData {
    val merged = HashMap(extraParams ?: emptyMap())
    params.forEach { (key, value) -> if (value != null) merged[key] = value.toString() }
    return copy(postBody = postBody ?: this.postBody).also { it.extraParams = merged }
}

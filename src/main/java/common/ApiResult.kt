package common

/**
 * A pair of results from one layout step: [result] is what the step built (null when it built
 * nothing) and [value] what the next step works from.
 */
data class ApiResult<R, V>(val result: R, val value: V)

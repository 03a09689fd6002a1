/*
 * Codes 1 to 3 are returned unchanged; every other code becomes 0.
 */
package order.ui

object StatusCodeMapper {

    fun mapCode(statusCode: Int) = when (statusCode) {
        1 -> 1
        2 -> 2
        3 -> 3
        else -> 0
    }
}

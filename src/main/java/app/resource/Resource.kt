/*
 * Pairs an optional value with a SUCCESS, ERROR or LOADING status; the private constructor forces
 * creation through the factory functions, and only error sets a message.
 */
package app.resource

class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object Factory {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String? = null, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

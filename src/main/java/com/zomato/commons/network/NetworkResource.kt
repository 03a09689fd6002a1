package com.zomato.commons.network

/**
 * A network result as screens observe it: loading, then success with its data or error with a
 * message.
 */
data class NetworkResource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String? = null, data: T? = null): NetworkResource<T> =
            NetworkResource(Status.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): NetworkResource<T> = NetworkResource(Status.LOADING, data, null)
    }
}

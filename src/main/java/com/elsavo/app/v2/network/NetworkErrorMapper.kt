package com.elsavo.app.v2.network

import com.elsavo.app.v2.utilities.HPError
import com.google.gson.JsonParseException
import java.io.Serializable
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns failed calls into HPError: an exception thrown by the call, or the HTTP status of a reply.
 * The same rules as network.NetworkErrorMapper, for the screens that work with HPError.
 */
object NetworkErrorMapper {

    sealed class ErrorType {
        object BadRequestError : ErrorType()
        object UnauthorizedError : ErrorType()
        object NoNetworkError : ErrorType()
        object ParseError : ErrorType()
        object TimeoutError : ErrorType()
        object UnknownHostError : ErrorType()
        object ServerError : ErrorType()
        object ActionRequired : ErrorType()
        object DeliverySlotUnavailable : ErrorType()
        object Informational : ErrorType()
        object NoOutletsServiceable : ErrorType()
        object PhoneAlreadyLinked : ErrorType()
        object SomethingWentWrong : ErrorType()
    }

    /** Serializable, as HPError parcels it with writeValue. */
    sealed class ErrorCode : Serializable {
        data object DeliverySlotNotSetCode : ErrorCode()
        data object NoOutletsCode : ErrorCode()
        data object MultipleAccountsCode : ErrorCode()
        data object UnknownErrorCode : ErrorCode()
        data object ForceLogout : ErrorCode()
    }

    /** Maps an HTTP status to its ErrorType, or null for a status without one (such as 404). */
    fun getErrorType(status: Int): ErrorType? = when (status) {
        400 -> ErrorType.BadRequestError
        401, 403, 410 -> ErrorType.UnauthorizedError
        475, 505 -> ErrorType.ServerError
        else -> null
    }

    /** A status that ends the session (401, 403, 410) asks for a forced logout; others give null. */
    fun toErrorCode(status: Int): ErrorCode? =
        if (getErrorType(status) == ErrorType.UnauthorizedError) ErrorCode.ForceLogout else null

    /** The message shown for a failed reply with this status. */
    fun getErrorMessage(status: Int): String = when (getErrorType(status)) {
        ErrorType.UnauthorizedError -> "Your session has expired, please log in again"
        else -> "Something went wrong, please try again"
    }

    /** toHPError under the names the listing's view model and repository call. */
    fun getError(url: String?, e: Exception): HPError = toHPError(url, e)

    fun mapError(url: String?, e: Exception): HPError = toHPError(url, e)

    /**
     * Builds the error for an exception thrown by a call to url. Unlike network.NetworkErrorMapper
     * it never rethrows: an exception of another kind gives an error without a type.
     */
    fun toHPError(url: String?, e: Exception): HPError = HPError(requestType = url).apply {
        this.url = url
        errorType = when (e) {
            is JsonParseException -> ErrorType.ParseError
            is SocketTimeoutException -> ErrorType.TimeoutError
            is UnknownHostException -> ErrorType.UnknownHostError
            else -> null
        }
        errorMessage = e.message
    }

    fun mapException(url: String?, e: Exception): HPError = toHPError(url, e)

    /**
     * The type that an error's code or ErrorType names, the type's own name (for example
     * "Informational" or "PhoneAlreadyLinked"); another name gives null.
     */
    fun fromErrorType(name: String?): ErrorType? = listOf(
        ErrorType.BadRequestError, ErrorType.UnauthorizedError, ErrorType.NoNetworkError,
        ErrorType.ParseError, ErrorType.TimeoutError, ErrorType.UnknownHostError,
        ErrorType.ServerError, ErrorType.ActionRequired, ErrorType.DeliverySlotUnavailable,
        ErrorType.Informational, ErrorType.NoOutletsServiceable, ErrorType.PhoneAlreadyLinked,
        ErrorType.SomethingWentWrong
    ).firstOrNull { it.javaClass.simpleName == name }

    /** toErrorCode under the name the credit repository calls. */
    fun mapErrorCode(status: Int): ErrorCode? = toErrorCode(status)
}

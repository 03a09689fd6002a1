package network

import com.google.gson.JsonParseException
import com.elsavo.network.NoNetworkException
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.ErrorResponse
import app.elsavo.utilities.RequestError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetworkErrorMapper {

    /**
     * ErrorType values come from both caught exceptions and HTTP status codes.
     */
    sealed class ErrorType {
        object BadRequestError    : ErrorType()
        object UnauthorizedError  : ErrorType()
        object NoNetworkError     : ErrorType()
        object ParseError         : ErrorType()
        object TimeoutError       : ErrorType()
        object UnknownHostError   : ErrorType()
        object ServerError        : ErrorType()
    }

    /**
     * ErrorCode is matched from the response body string exactly and case-sensitively; a null or
     * unrecognised string gives null rather than UnknownErrorCode.
     */
    sealed class ErrorCode {
        object DeliverySlotNotSetCode : ErrorCode()
        object NoOutletsCode          : ErrorCode()
        object MultipleAccountsCode   : ErrorCode()
        object UnknownErrorCode       : ErrorCode()
    }

    /** Wraps a known network exception in a RequestError; any other exception is rethrown. */
    fun errorResponse(requestType: String, ex: Exception): RequestError = when (ex) {
        is NoNetworkException   -> RequestError(ErrorResponse(message = ex.message), requestType, ErrorType.NoNetworkError)
        is JsonParseException   -> RequestError(ErrorResponse(message = ex.message), requestType, ErrorType.ParseError)
        is SocketTimeoutException -> RequestError(ErrorResponse(message = ex.message), requestType, ErrorType.TimeoutError)
        is UnknownHostException -> RequestError(ErrorResponse(message = ex.message), requestType, ErrorType.UnknownHostError)
        else -> throw ex
    }

    /** Maps an HTTP status code to a typed ErrorType, or null for any other code. */
    fun errorTypeForStatus(status: Int): ErrorType? = when (status) {
        // Any status not listed here returns null, so callers must handle codes such as 404 or 500
        // themselves.
        400           -> ErrorType.BadRequestError
        // 401, 403 and 410 all map to the same UnauthorizedError.
        401, 403, 410 -> ErrorType.UnauthorizedError
        475, 505      -> ErrorType.ServerError
        else -> null
    }

    /** Maps an error code string from the server response body to an ErrorCode, or null if unknown. */
    fun errorCodeFor(code: String?): ErrorCode? = when (code) {
        "DELIVERY_SLOT_NOT_SET" -> ErrorCode.DeliverySlotNotSetCode
        "NO_OUTLETS"            -> ErrorCode.NoOutletsCode
        "MULTIPLE_ACCOUNTS"     -> ErrorCode.MultipleAccountsCode
        "UNKNOWN_ERROR"         -> ErrorCode.UnknownErrorCode
        else -> null
    }

    /** Logs a failed API request via the analytics tracker. */
    fun logFailure(requestURL: String, requestError: RequestError?) {
        // A null requestError logs nothing.
        requestError?.let {
            // A missing error or message is still logged, with an empty reason.
            val reason = it.error?.message ?: ""
            AnalyticsTracker.logEvent(
                "hp_api_failure",
                attributes = hashMapOf(
                    "api_url" to requestURL,
                    "reason"  to reason
                )
            )
        }
    }
}

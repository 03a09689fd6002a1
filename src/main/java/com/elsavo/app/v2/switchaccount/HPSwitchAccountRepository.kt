/*
 * Wraps two account calls on the shared repository base. getAccounts fetches the accounts and
 * unwraps the parsed body, and switchOutlet posts an outlet id and returns the reply text
 * unparsed. Each returns a pair whose first half is set on success and whose second half carries
 * the base error, converted with toRequestError.
 */
package com.elsavo.app.v2.switchaccount

import app.model2.AccountPojo
import app.model2.AccountResponse
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toRequestError
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Repository for account switching.
 */
class HPSwitchAccountRepository(
    scope: CoroutineScope
) : BaseHPRepository(scope) {

    /**
     * Fetches the accounts.
     */
    suspend fun getAccounts(): Pair<AccountResponse?, RequestError?> {
        val endpoint = NetworkConstants.Endpoints.accounts
        val result = doGet(url = endpoint)
        return if (result.first != null) {
            val gson = Gson()
            // Only the nested response field of the parsed AccountPojo is returned to the caller.
            val accountResponse = gson.fromJson(result.first as String, AccountPojo::class.java).response
            Pair(accountResponse, null)
        } else {
            // If the base reports no error object either, the safe call yields null and the caller
            // receives two nulls.
            Pair(null, result.second?.toRequestError())
        }
    }

    /**
     * Switches to a different outlet.
     * @return the raw response on success, otherwise the request error.
     */
    suspend fun switchOutlet(outletId: Long): Pair<String?, RequestError?> {
        val endpoint = NetworkConstants.Endpoints.switchOutlet

        // A one-entry map whose key "outletId" carries the id, passed to the base as the request
        // body.
        val body = HashMap<String, Any>().apply {
            put("outletId", outletId)
        }

        val result = doPost(
            url = endpoint,
            body = body
        )

        return if (result.first != null) {
            // The reply is returned as raw text with no parsing, so the caller decides what a
            // successful switch contains.
            Pair(result.first as String?, null)
        } else {
            Pair(null, result.second?.toRequestError())
        }
    }
}

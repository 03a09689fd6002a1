/*
 * Gson type token for parsing transaction-details responses.
 */
package com.elsavo.app.v2.credit

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CreditTransactionDetailsResponse

class TransactionDetailsTypeToken : TypeToken<CreditTransactionDetailsResponse>()

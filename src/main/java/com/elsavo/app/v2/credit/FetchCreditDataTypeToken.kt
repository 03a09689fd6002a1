/*
 * Gson type token used to parse a credit response into CreditPOJO.
 */
package com.elsavo.app.v2.credit

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CreditPOJO

class FetchCreditDataTypeToken : TypeToken<CreditPOJO>()

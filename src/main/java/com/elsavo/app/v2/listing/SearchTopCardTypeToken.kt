/*
 * Declares a Gson type token for search top card endpoint data.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.EndPointData

class SearchTopCardTypeToken : TypeToken<EndPointData?>()

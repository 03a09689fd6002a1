/*
 * Gson type token that reads a response body into ResponseDismissPOJO.
 */
package com.elsavo.app.profile

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ResponseDismissPOJO

class ResponseDismissType : TypeToken<ResponseDismissPOJO>() {}

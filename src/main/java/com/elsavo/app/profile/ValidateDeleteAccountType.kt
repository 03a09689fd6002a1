/*
 * Gson type token that reads a response body into CommonResponse.
 */
package com.elsavo.app.profile

import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.models.CommonResponse

class ValidateDeleteAccountType : TypeToken<CommonResponse>() {}

/*
 * Gson type token that reads a response body into PopupPOJO.
 */
package com.elsavo.app.profile

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.PopupPOJO

class UpdateTaxStatusType : TypeToken<PopupPOJO>() {}

/*
 * Gson type token that reads a response body into PreferencesPOJO.
 */
package com.elsavo.app.profile

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.PreferencesPOJO

class UpdateWhatsAppStatusType : TypeToken<PreferencesPOJO>() {}

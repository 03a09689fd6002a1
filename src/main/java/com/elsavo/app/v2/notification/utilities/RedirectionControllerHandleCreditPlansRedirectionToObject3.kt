/*
 * Captures GenericPageDetails in a Gson TypeToken, giving its Type for typed JSON parsing.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.GenericPageDetails

object RedirectionControllerHandleCreditPlansRedirectionToObject3 : TypeToken<GenericPageDetails>()

/*
 * Singleton Gson TypeToken capturing GenericPageDetails so JSON can be parsed into that bean.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.GenericPageDetails

object RedirectionControllerHandleCreditPlansRedirectionToObject2 : TypeToken<GenericPageDetails>()

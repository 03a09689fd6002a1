/*
 * Singleton Gson TypeToken capturing android.os.Bundle as a reflective Type for conversion.
 */
package com.elsavo.app.v2.notification.utilities

import android.os.Bundle
import com.google.gson.reflect.TypeToken

object RedirectionControllerHandleCreditPlansRedirectionToObject1 : TypeToken<Bundle>()

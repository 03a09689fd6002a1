/*
 * Singleton Gson TypeToken capturing HPToastPOJO so JSON can be parsed into it.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO

object RedirectionControllerHandleToastToObject1 : TypeToken<HPToastPOJO>()

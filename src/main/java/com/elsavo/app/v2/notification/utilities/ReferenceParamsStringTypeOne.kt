/*
 * Gson TypeToken subclass capturing String, the same captured type as
 * ReferenceParamsStringTypeTwo.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.reflect.TypeToken

class ReferenceParamsStringTypeOne : TypeToken<String>()

/*
 * Captures the nullable CTAAction type so Gson can deserialize into it at runtime.
 */
package com.elsavo.app.v2.cart

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CTAAction

class CtaActionTypeToken : TypeToken<CTAAction?>()

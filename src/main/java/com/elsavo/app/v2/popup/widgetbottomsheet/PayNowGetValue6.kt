package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken

/**
 * The captured type is java.lang.Boolean, because Kotlin nullability is absent from Java generic
 * signatures.
 */
private class PayNowGetValue6: TypeToken<Boolean?>()

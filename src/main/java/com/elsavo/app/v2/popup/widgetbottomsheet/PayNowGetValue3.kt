package com.elsavo.app.v2.popup.widgetbottomsheet

import com.google.gson.reflect.TypeToken

/**
 * Captures java.lang.Integer for Gson, because the Kotlin nullable marker leaves no runtime trace.
 */
private class PayNowGetValue3: TypeToken<Int?>()

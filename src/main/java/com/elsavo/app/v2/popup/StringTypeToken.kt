/*
 * Wraps String in a Gson TypeToken, visible only inside this file.
 */
package com.elsavo.app.v2.popup

import com.google.gson.reflect.TypeToken

private class StringTypeToken : TypeToken<String>()

/*
 * Gson type token for parsing values as a String.
 */
package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken

class StringTypeToken2 : TypeToken<String>()

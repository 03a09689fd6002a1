package com.elsavo.app.v2.productdetails

import com.google.gson.reflect.TypeToken

/**
 * Type token for Gson parsing of [Int] values.
 */
class IntegerTypeToken : TypeToken<Int>()

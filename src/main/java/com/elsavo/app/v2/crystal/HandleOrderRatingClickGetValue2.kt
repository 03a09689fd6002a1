/*
 * Gson type token for Int?; declares the same type as HandleOrderRatingClickGetValue1.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken

class HandleOrderRatingClickGetValue2 : TypeToken<Int?>() {}

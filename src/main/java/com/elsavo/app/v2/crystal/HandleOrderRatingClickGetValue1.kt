/*
 * Gson type token for Int?, which Gson resolves as java.lang.Integer.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken

class HandleOrderRatingClickGetValue1 : TypeToken<Int?>() {}
